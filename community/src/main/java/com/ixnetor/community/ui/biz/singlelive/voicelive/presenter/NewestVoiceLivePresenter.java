package com.ixnetor.community.ui.biz.singlelive.voicelive.presenter;

import com.ixnetor.community.ui.biz.singlelive.voicelive.contract.NewestVoiceLiveContract;

public class NewestVoiceLivePresenter extends NewestVoiceLiveContract.Presenter {

    @Override
    public int getType() {
        return NEWEST_LIVE;
    }
}
