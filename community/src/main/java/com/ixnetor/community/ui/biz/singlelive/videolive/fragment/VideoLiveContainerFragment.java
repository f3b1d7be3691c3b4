/*
 * Fills the inherited fragment list with three live-list pages, in the fixed order hot, newest and
 * followed.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.fragment;

import com.ixnetor.community.ui.biz.singlelive.base.fragment.SingleLiveContainerFragment;

public class VideoLiveContainerFragment extends SingleLiveContainerFragment {


    @Override
    protected void initFragment() {
        mFragmentList.add(new HotVideoLiveFragment()); //最热
        mFragmentList.add(new NewestVideoLiveFragment());//最新
        mFragmentList.add(new CareVideoLiveFragment());//关注
    }
}
