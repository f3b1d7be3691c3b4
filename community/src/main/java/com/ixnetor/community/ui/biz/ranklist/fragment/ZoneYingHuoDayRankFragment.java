/*
 * First child page of ZoneYingHuoRankFragment. The shared base class does the work, and this
 * subclass only sets its period index to 0 and passes the user id through its arguments.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.community.databinding.FragmentYinghuoRankBaseLayoutBinding;

public class ZoneYingHuoDayRankFragment extends YingHuoRankBaseFragment<FragmentYinghuoRankBaseLayoutBinding, NullModel, NullPresenter> {

    @Override
    public void initDifferent() {
        // Index 0 matches the pager position the parent assigns to this fragment and the parent's
        // initial mCurrentPage value of 0.
        type = 0;
        mCurrentPage = type;
    }

    public static ZoneYingHuoDayRankFragment newInstance(String uid) {
        ZoneYingHuoDayRankFragment rankFragment = new ZoneYingHuoDayRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        rankFragment.setArguments(bundle);
        return rankFragment;
    }
}
