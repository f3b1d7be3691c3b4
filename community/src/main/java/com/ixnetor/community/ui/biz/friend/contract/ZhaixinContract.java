/*
 * Declares a recent-chat list screen. The model deletes one RecentChat or loads all of them
 * through wrappers, and the view gets each outcome with a success flag. The delete result carries
 * the list position so the view can act on that row.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.RecentChat;

import java.util.List;

public interface ZhaixinContract {
    interface View  extends BaseView{

        void onDeleteRecentResult(boolean result,int position);

        void onLoadDataResult(boolean result,List<RecentChat> recentChats);

        void setCustomerHeadViewData(boolean result,RecentChat recentChat);
    }

    interface Model extends BaseModel{
        ObservableWrapper<Boolean> deleteRecent(RecentChat _recentChat);

        ObservableWrapper<List<RecentChat>> getRecentChats();
    }
    abstract class Presenter extends BasePresenter<Model, View>{

    }
}
