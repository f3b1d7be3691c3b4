/*
 * One week or month tab of the video rank list; the int stored by newInstance selects which
 * presenter request requetData sends.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;

import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.ui.biz.ranklist.model.VideoRankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.VideoRankListPresenter;

public class VideoRankItemFragment extends VideoRankListBaseFragment<FragmentRankListBaseBinding, VideoRankListModel,
        VideoRankListPresenter> {
    public static VideoRankItemFragment newInstance(int videoType) {
        VideoRankItemFragment itemFragment = new VideoRankItemFragment();
        Bundle bundle = new Bundle();
        // Kept in the fragment arguments so the type survives the framework recreating the
        // fragment.
        bundle.putInt("video_key_month", videoType);
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    @Override
    public void requetData() {
        if (getArguments() != null) {
            // With no arguments, or any value other than 1 or 2, nothing is requested.
            switch (getArguments().getInt("video_key_month")) {
                case 1://月
                    presenter.getVideoMonthList(false, 1);
                    break;
                case 2://周
                    presenter.getVideoWeekList(false, 1);
                    break;
            }
        }
    }
}
