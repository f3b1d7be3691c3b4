package com.ixnetor.community.ui.biz.singlelive.voicelive.presenter;

import com.ixnetor.community.ui.biz.singlelive.voicelive.contract.CareVoiceLiveContract;

public class CareVoiceLivePresenter extends CareVoiceLiveContract.Presenter {

    @Override
    public int getType() {
        return CARE_LIVE;
    }
}
