/*
 * Shows the newest video live list in a fixed two-column grid with a gray divider decoration and a
 * black7 background. NewestVideoLiveAdapter binds the rows over the base fragment's presenter and
 * mDataList. Its empty state uses the same image, tip and settings button as the hot list.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecoration;
import com.ixnetor.community.ui.biz.settings.fragment.SettingFragment;
import com.ixnetor.community.ui.biz.singlelive.videolive.adapter.NewestVideoLiveAdapter;
import com.ixnetor.community.ui.biz.singlelive.videolive.model.NewestVideoLiveModel;
import com.ixnetor.community.ui.biz.singlelive.videolive.presenter.NewestVideoLivePresenter;
import com.ixnetor.community.ui.biz.singlelive.voicelive.contract.NewestVoiceLiveContract;

/**
 * * @Description 首页 新晋视频直播
 */

public class NewestVideoLiveFragment extends VideoLiveBaseFragment<FragmentSingleLiveBaseLayoutBinding, NewestVideoLiveModel,
        NewestVideoLivePresenter> implements NewestVoiceLiveContract.View {

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // The span count stays at 2 here because this screen has no column toggle.
        mLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The decoration is built for 2 columns, and that number must equal the grid's span count
        // above.
        RecyclerView.ItemDecoration itemDecoration = new GridDecoration(2, getContext(), R.drawable
                .item_voice_live_recyclerview_divider_gray, false);
        mRecyclerView.addItemDecoration(itemDecoration);
        // NewestVideoLiveAdapter casts every row to the multi-column binding, which fits this
        // two-column grid.
        mAdapter = new NewestVideoLiveAdapter(presenter, mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setBackgroundColor(getResColor(R.color.black7));
    }

    @Override
    protected void initEmptyView(DefualtLayoutView commonEmptyView) {
        // A null empty view is ignored, and nothing is configured.
        if (commonEmptyView != null) {
            commonEmptyView.setEmptyResource(R.mipmap.homepage_singlelive_hot_list_empty_placeholder);
            commonEmptyView.setTipsContent(getString(R.string.video_live_hot_empty_notice_version2));
            commonEmptyView.setBtnContent(getString(R.string.switch_on_private_live));
            // The empty view's button opens SettingFragment.
            commonEmptyView.setBtnOnClick(v -> {
                startFragment(SettingFragment.class);
            });
        }
    }
}
