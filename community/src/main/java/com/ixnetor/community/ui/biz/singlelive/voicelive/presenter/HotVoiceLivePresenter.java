package com.ixnetor.community.ui.biz.singlelive.voicelive.presenter;

import com.ixnetor.community.ui.biz.singlelive.voicelive.contract.HotVoiceLiveContract;

public class HotVoiceLivePresenter extends HotVoiceLiveContract.Presenter {

    @Override
    public int getType() {
        return HOT_LIVE;
    }
}
