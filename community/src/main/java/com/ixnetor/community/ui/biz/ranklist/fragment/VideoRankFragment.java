/*
 * Shows the video rank screen: a title bar, two child list tabs (week, then month) and a region
 * picker. initTitle resets the shared RankListRegionHelper region and fetches the region list; a
 * successful fetch builds the picker view and its popup and reveals the tvRegion label. Tapping
 * tvRegion shows or hides the popup, fetching first if no popup exists yet. Picking a region
 * stores its lang in the helper, relabels tvRegion and asks the tab at the inherited
 * selectedPosition to reload.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.LogUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.jakewharton.rxbinding2.view.RxView;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListRegionBean;
import com.ixnetor.community.biz_rank_list.entity.RankListRegionEntity;
import com.ixnetor.community.biz_rank_list.utils.RankListRegionHelper;
import com.ixnetor.community.databinding.FragmentRankSecondIndidatorBinding;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.rank_list.RankListRegionView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class VideoRankFragment extends RankIndicatorFragment<FragmentRankSecondIndidatorBinding, NullModel, NullPresenter
        > {
    private VideoRankItemFragment weekVideoRankFragment;
    private VideoRankItemFragment monthVIdeoRankFragment;
    /**
     * Both stay null until a region fetch succeeds; showRankListRegion treats a null popup as the
     * cue to fetch again with isShow true.
     */
    private SmartPopupWindow smartPopupWindow;
    private RankListRegionView rankListRegionView;

    @Override
    public void initTitle() {
        mYzTitleBar.setVisibility(View.VISIBLE);
        mYzTitleBar.setTitleText(ResourceUtils.getString(R.string.single_video_live));
        TITLE = new String[]{ResourceUtils.getString(R.string.rank_week), ResourceUtils.getString(R.string.rank_month)
        };
        RankListRegionHelper.getInstance().reset();//重置，每次进入主动请求
        getRanListRegion(false);//加载大区数据
        RxView.clicks(binding.tvRegion).subscribe(o -> {
            binding.tvRegion.setSelected(!binding.tvRegion.isSelected());
            if (binding.tvRegion.isSelected()) {
                //显示大区
                showRankListRegion();
            } else {
                //隐藏大区
                hideRankListRegion();
            }
        });
    }

    @Override
    public void selectIndicator(int position) {

    }

    @Override
    public void initFragment() {
        weekVideoRankFragment = VideoRankItemFragment.newInstance(2);
        monthVIdeoRankFragment = VideoRankItemFragment.newInstance(1);
        // Clearing first keeps the list at exactly two entries if this runs again.
        mFragmentList.clear();
        // Order must match TITLE: index 0 is the week tab (type 2) and index 1 the month tab (type
        // 1), and the region handler looks tabs up by this index.
        mFragmentList.add(weekVideoRankFragment);
        mFragmentList.add(monthVIdeoRankFragment);
    }

    private void getRanListRegion(final boolean isShow) {//获取分大区排行榜大区语言
        HttpUtils.requestRanListRegion().observeOn(AndroidSchedulers.mainThread()).subscribeUiHttpRequest(new
                                                                                                                  RxNetCacheCallbackSubscriber<RankListRegionEntity>() {

            @Override
            public void onRequestAndCache(boolean isLoadFromCache, RankListRegionEntity rankListRegionEntity) {
                // isLoadFromCache is not read, so a cached and a fresh result take the same path;
                // each success builds a new view and popup, replacing any earlier ones.
                if (rankListRegionEntity.httpRequestSuccess()) {
                    binding.tvRegion.setVisibility(View.VISIBLE);
                    rankListRegionView = new RankListRegionView(getBaseActivity());
                    rankListRegionView.setRegions(rankListRegionEntity.getLangVos());
                    rankListRegionView.setSelectedPosition(checkRegionPosition(RankListRegionHelper.getInstance()
                                                                                                   .getRegion(),
                                                                               rankListRegionEntity.getLangVos()));
                    binding.tvRegion.setText(checkRegion(RankListRegionHelper.getInstance().getRegion(),
                                                         rankListRegionEntity.getLangVos()));
                    smartPopupWindow = SmartPopupWindow.Builder.build(getBaseActivity(), rankListRegionView).setSize
                            (ViewGroup.LayoutParams.MATCH_PARENT,
                             ViewGroup.LayoutParams.WRAP_CONTENT).setOutsideTouchDismiss(true).createPopupWindow();
                    rankListRegionView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            smartPopupWindow.dismiss();
                            rankListRegionView.setSelectedPosition(position);
                            RankListRegionBean rankListRegionBean = (RankListRegionBean) adapter.getItem(position);
                            // The chosen lang goes into the shared helper first, then the label is
                            // rebuilt from the helper's value rather than from the tapped bean.
                            RankListRegionHelper.getInstance().setRegion(rankListRegionBean.getLang());
                            binding.tvRegion.setText(checkRegion(RankListRegionHelper.getInstance().getRegion(), adapter
                                    .getData()));
                            //重新请求数据
                            BaseFragment fragment = mFragmentList.get(selectedPosition);
                            // Only the currently shown tab reloads; the other tab keeps its old
                            // list.
                            if (fragment instanceof VideoRankListBaseFragment) {
                                ((VideoRankListBaseFragment) fragment).requetData();
                            }
                        }
                    });
                    // Clearing the selected flag on any dismissal, including an outside touch,
                    // makes the next tap on tvRegion toggle to selected and show the popup instead
                    // of calling hide.
                    smartPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            binding.tvRegion.setSelected(false);
                        }
                    });
                    // isShow is true only when the fetch was started by a tap that found no popup,
                    // so the popup opens as soon as it exists.
                    if (isShow) {
                        showRankListRegion();
                    }
                }
            }

        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String errorMsg) {
                // On failure the error is only logged; if no popup was built before, a later tap
                // retries the fetch.
                LogUtils.debug(errorMsg);
            }
        });
    }

    private void showRankListRegion() {//显示大区
        if (smartPopupWindow == null) {
            getRanListRegion(true);
        } else {
            smartPopupWindow.showAtAnchorView(mYzTitleBar, 2, 0);
        }
    }

    private void hideRankListRegion() {//隐藏大区
        if (smartPopupWindow != null) {
            smartPopupWindow.dismiss();
        }
    }


    /**
     * Returns the index of the first bean whose lang equals region, or 0 when none matches or the
     * list is empty; langs [3, 5, 7] with region 5 give 1, region 9 gives 0.
     */
    private int checkRegionPosition(int region, List<RankListRegionBean> mRankListRegionBeanList) {
        int position = 0;
        for (int i = 0; i < mRankListRegionBeanList.size(); i++) {
            RankListRegionBean rankListRegionBean = mRankListRegionBeanList.get(i);
            if (rankListRegionBean.getLang() == region) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Returns the name of the first bean whose lang equals region, falling back to the
     * chinese_area string when no bean matches.
     */
    private String checkRegion(int region, List<RankListRegionBean> mRankListRegionBeanList) {
        String name = ResourceUtils.getString(R.string.chinese_area);
        for (RankListRegionBean rankListRegionBean : mRankListRegionBeanList) {
            if (rankListRegionBean.getLang() == region) {
                name = rankListRegionBean.getName();
                break;
            }
        }
        return name;
    }
}
