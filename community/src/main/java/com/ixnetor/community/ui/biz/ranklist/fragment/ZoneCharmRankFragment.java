/*
 * Only supplies the fragment_zone_rank_charm layout for its binding.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentZoneRankCharmBinding;

/**
 * @desc 空间魅力排行
 */
public class ZoneCharmRankFragment extends YzBaseFragment<FragmentZoneRankCharmBinding, NullModel, NullPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_rank_charm;
    }

    /**
     * The body is empty, so nothing is wired and the base initView is not called.
     */
    @Override
    protected void initView(Bundle savedInstance) {

    }
}
