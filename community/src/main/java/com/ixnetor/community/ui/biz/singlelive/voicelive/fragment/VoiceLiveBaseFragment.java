/*
 * Voice-live base fragment that applies a sex filter through the presenter. It keeps the filter in
 * sCurrentSexType, which getSexType returns.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.fragment;

import com.ixnetor.community.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract;
import com.ixnetor.community.ui.biz.singlelive.base.fragment.SingleLiveBaseFragment;
import com.ixnetor.community.ui.biz.singlelive.base.presenter.SingleLiveBasePresenter;

public abstract class VoiceLiveBaseFragment<T extends FragmentSingleLiveBaseLayoutBinding, M extends SingleLiveContract.Model, P extends SingleLiveBasePresenter> extends SingleLiveBaseFragment<T, M, P> {

    @Override
    public void sexFilter(int sex) {
        P p = presenter;
        // The filter is set before refreshData so the reload uses the new value. sCurrentSexType
        // changes only after the refresh call returns.
        p.setmSexFilter(sex);
        p.refreshData();
        sCurrentSexType = sex;
    }

    @Override
    public int getSexType() {
        return sCurrentSexType;
    }
}
