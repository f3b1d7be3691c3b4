/*
 * Shows the care voice-live list as a single vertical column. It reuses the presenter, the data
 * list and the recycler view from the base fragment, and leaves the empty view unchanged.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.community.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixnetor.community.ui.biz.singlelive.voicelive.adapter.CareVoiceLiveAdapter;
import com.ixnetor.community.ui.biz.singlelive.voicelive.model.CareVoiceLiveModel;
import com.ixnetor.community.ui.biz.singlelive.voicelive.presenter.CareVoiceLivePresenter;

public class CareVoiceLiveFragment extends VoiceLiveBaseFragment<FragmentSingleLiveBaseLayoutBinding, CareVoiceLiveModel, CareVoiceLivePresenter> {
    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // Built after super.initView so the base setup runs first. The adapter gets the same
        // mDataList reference that the base fragment holds.
        mLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new CareVoiceLiveAdapter(presenter, mDataList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initEmptyView(DefualtLayoutView commonEmptyView) {

    }
}
