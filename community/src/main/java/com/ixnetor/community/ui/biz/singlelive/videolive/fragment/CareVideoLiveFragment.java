/*
 * Shows this video live list as a vertical single-column list. CareVideoLiveAdapter binds the rows
 * over the base fragment's presenter and mDataList, and the screen has its own empty-state image
 * and tip with the tip button hidden.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixnetor.community.ui.biz.singlelive.videolive.adapter.CareVideoLiveAdapter;
import com.ixnetor.community.ui.biz.singlelive.videolive.contract.CareVideoLiveContract;
import com.ixnetor.community.ui.biz.singlelive.videolive.model.CareVideoLiveModel;
import com.ixnetor.community.ui.biz.singlelive.videolive.presenter.CareVideoLivePresenter;

public class CareVideoLiveFragment extends VideoLiveBaseFragment<FragmentSingleLiveBaseLayoutBinding, CareVideoLiveModel,
        CareVideoLivePresenter> implements CareVideoLiveContract.View {

    @Override
    protected void initView(Bundle savedInstance) {
        // The base setup runs first, and the list pieces below are built after it returns.
        super.initView(savedInstance);
        // A vertical LinearLayoutManager gives one row per line, unlike the grids used by the hot
        // and newest lists.
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new CareVideoLiveAdapter(presenter, mDataList);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    protected void initEmptyView(DefualtLayoutView commonEmptyView) {
        // A null empty view is ignored, and nothing is configured.
        if (commonEmptyView != null) {
            commonEmptyView.setEmptyResource(R.mipmap.homepage_careaboutlive_list_empty_placeholder);
            commonEmptyView.setTipsBtnVisibility(false);
            commonEmptyView.setTipsContent(getString(R.string.catch_idol_anchor));
        }
    }
}
