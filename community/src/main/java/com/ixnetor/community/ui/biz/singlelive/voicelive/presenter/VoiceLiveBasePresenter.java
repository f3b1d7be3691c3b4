package com.ixnetor.community.ui.biz.singlelive.voicelive.presenter;

import android.view.View;

import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.presenter.SingleLiveBasePresenter;

public abstract class VoiceLiveBasePresenter extends SingleLiveBasePresenter {

    /**
     * The badge shows only when the audio auth state is finished (2); getChatWith() must not be null.
     */
    @Override
    public int getVerifyVisible(RespSingleLiveBean.ResultsBean item) {
        return item.getChatWith().getAudioAuthState() == AUTHSTATE_FINISH_VERIFY ? View.VISIBLE : View.GONE;
    }

    /**
     * Marks every voice list presenter as single live type 1.
     */
    @Override
    public int getSingleLiveType() {
        return VOICE_LIVE;
    }

    @Override
    public void itemClick(int position) {
        view.itemClick(position);
    }
}
