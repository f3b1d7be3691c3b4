/*
 * Second child page of ZoneYingHuoRankFragment. The shared base class does the work, and this
 * subclass only sets its period index to 1 and passes the user id through its arguments.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.community.databinding.FragmentYinghuoRankBaseLayoutBinding;

public class ZoneYingHuoWeekRankFragment extends YingHuoRankBaseFragment<FragmentYinghuoRankBaseLayoutBinding, NullModel, NullPresenter> {


    @Override
    public void initDifferent() {
        // Index 1 matches this fragment's position in the parent's pager, between day at 0 and all
        // at 2.
        type = 1;
        mCurrentPage = type;
    }


    /**
     * The uid is stored under "uid", the same key used by the sibling factories and the parent's
     * intent.
     */
    public static ZoneYingHuoWeekRankFragment newInstance(String uid) {
        ZoneYingHuoWeekRankFragment rankFragment = new ZoneYingHuoWeekRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        rankFragment.setArguments(bundle);
        return rankFragment;
    }
}
