/*
 * Inflates only the rich-rank layout. initView is empty and the model and presenter are the null
 * types, so the fragment loads no data and binds no views.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentZoneRankRichBinding;

public class ZoneRichRankFragment extends YzBaseFragment<FragmentZoneRankRichBinding, NullModel, NullPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_rank_rich;
    }

    /**
     * The body is empty, so nothing in the inflated layout gets listeners, adapters or data.
     */
    @Override
    protected void initView(Bundle savedInstance) {
    }
}
