/*
 * Fills mFragmentList with the three voice-live fragments in a fixed order: hot, newest, then
 * care.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.fragment;

import com.ixnetor.community.ui.biz.singlelive.base.fragment.SingleLiveContainerFragment;

public class VoiceLiveContainerFragment extends SingleLiveContainerFragment {

    @Override
    protected void initFragment() {
        mFragmentList.add(new HotVoiceLiveFragment());
        mFragmentList.add(new NewestVoiceLiveFragment());
        mFragmentList.add(new CareVoiceLiveFragment());
    }

}
