/*
 * Declares the contract for the anchor recommendation step after registration. The model fetches
 * the recommended anchor list and sends one request to follow several anchors, passed as a single
 * ids string. The view shows the list and restyles the next button.
 */
package com.ixnetor.community.ui.biz.login.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.AnchorRecommendBean;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;

import java.util.List;

public interface AfterRegisterAnchorReconmmendContract {
    interface View extends BaseView {
        void showAnchorList(List<HomePageRoomDataBean.RecommendEntity> recommendEntityList);
        void upDateBtnColor(boolean isSelected);
    }

    interface Model extends BaseModel {
        ObservableWrapper<AnchorRecommendBean> getAnchorRecommendList();
        ObservableWrapper<BaseBean> mutileCareAboutAnchor(String ids);
    }
    public abstract class Presenter extends BasePresenter<Model, View> {
    }

}
