/*
 * Shows the newest voice-live list as a fixed two-column grid on a white background. A gray
 * divider separates the cells, and matching padding surrounds the list.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecoration;
import com.ixnetor.community.ui.biz.singlelive.voicelive.adapter.NewestVoiceLiveAdapter;
import com.ixnetor.community.ui.biz.singlelive.voicelive.contract.NewestVoiceLiveContract;
import com.ixnetor.community.ui.biz.singlelive.voicelive.model.NewestVoiceLiveModel;
import com.ixnetor.community.ui.biz.singlelive.voicelive.presenter.NewestVoiceLivePresenter;

public class NewestVoiceLiveFragment extends VoiceLiveBaseFragment<FragmentSingleLiveBaseLayoutBinding, NewestVoiceLiveModel, NewestVoiceLivePresenter> implements NewestVoiceLiveContract.View {


    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // The span count is fixed at 2 here, unlike the hot tab, which reads it from preferences.
        mLayoutManager = new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Uses the same drawable as the padding below, so cell gaps and outer edges are both sized
        // from one resource.
        RecyclerView.ItemDecoration decoration = new GridDecoration(2, getContext(), R.drawable.item_voice_live_recyclerview_divider_gray, true);
        mRecyclerView.addItemDecoration(decoration);
        mAdapter = new NewestVoiceLiveAdapter(presenter, mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setBackgroundColor(getResColor(R.color.white));
        // Every side gets half the divider's intrinsic width as padding. For example, a 10 px
        // drawable gives 5 px. Integer division rounds odd widths down, so 11 also gives 5.
        int dividerDimen = getResources().getDrawable(R.drawable.item_voice_live_recyclerview_divider_gray).getIntrinsicWidth();
        mRecyclerView.setPadding(dividerDimen / 2, dividerDimen / 2, dividerDimen / 2, dividerDimen / 2);
    }

    @Override
    protected void initEmptyView(DefualtLayoutView commonEmptyView) {

    }

}
