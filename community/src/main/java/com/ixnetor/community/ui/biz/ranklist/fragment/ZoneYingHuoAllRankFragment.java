/*
 * Third child page of ZoneYingHuoRankFragment. The shared base class does the work, and this
 * subclass only fixes its period index and carries the user id in its arguments.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.community.databinding.FragmentYinghuoRankBaseLayoutBinding;

public class ZoneYingHuoAllRankFragment extends YingHuoRankBaseFragment<FragmentYinghuoRankBaseLayoutBinding, NullModel, NullPresenter> {

    @Override
    public void initDifferent() {
        // Index 2 is this fragment's position in the parent's pager list, after day at 0 and week
        // at 1. The parent compares event page numbers against the selected position.
        type = 2;
        mCurrentPage = type;
    }

    /**
     * The uid is stored under the key "uid", the same key the parent reads from its
     * FragmentIntent.
     */
    public static ZoneYingHuoAllRankFragment newInstance(String uid) {
        ZoneYingHuoAllRankFragment rankFragment = new ZoneYingHuoAllRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        rankFragment.setArguments(bundle);
        return rankFragment;
    }
}
