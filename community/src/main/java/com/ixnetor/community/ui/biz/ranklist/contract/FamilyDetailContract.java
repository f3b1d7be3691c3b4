/*
 * Ties the family detail screen together: the Model fetches a FamilyDetailEntity by family and
 * zone ids, and the View receives it through setData along with photo upload results. Presenter
 * binds both types through BasePresenter.
 */
package com.ixnetor.community.ui.biz.ranklist.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.FamilyDetailEntity;

public interface FamilyDetailContract {

    interface Model extends BaseModel {

        ObservableWrapper<FamilyDetailEntity> getFamilyDetail(String familyId, String zoneId, boolean isNeedPwd);

    }

    interface View extends BaseView {

        void setData(FamilyDetailEntity bean);

        void upLoadPhotoSuccess(BaseBean bean);

        void upLoadPhotoFail(String errCode);

    }

    abstract class Presenter extends BasePresenter<FamilyDetailContract.Model, FamilyDetailContract.View> {

    }
}
