/*
 * Shared base for the video-live presenters: it fixes the single-live type at 2 and shows the
 * verification badge only when the chat partner's video auth state is 2.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.presenter;

import android.view.View;

import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.presenter.SingleLiveBasePresenter;

public abstract class VideoLiveBasePresenter extends SingleLiveBasePresenter {


    @Override
    public int getVerifyVisible(RespSingleLiveBean.ResultsBean item) {
        return item.getChatWith().getVideoAuthState() == 2 ? View.VISIBLE : View.GONE;

    }

    @Override
    public int getSingleLiveType() {
        return 2;
    }

}
