/*
 * Hosts a rank-list screen that shows three child rank fragments in one container, with a region
 * picker popup in its title bar. initView creates the children, shows the first tab, wires up the
 * back and region buttons, clears the stored region and prefetches this week's region list. Tab
 * clicks map to indices 1–3 in switchTab, which records mainIndex, swaps the visible child and
 * logs an analytics event. Picking a region stores its code in the shared RankListRegionHelper
 * singleton and asks only the child matching mainIndex to reload.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.LogUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.jakewharton.rxbinding2.view.RxView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListRegionBean;
import com.ixnetor.community.biz_rank_list.entity.RankListRegionEntity;
import com.ixnetor.community.biz_rank_list.utils.RankListRegionHelper;
import com.ixnetor.community.databinding.FragmentRanklistMainPageBinding;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.TabArrowIndicatorView;
import com.ixnetor.community.ui.widget.rank_list.RankListRegionView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class RankListMainFragment extends YzBaseFragment<FragmentRanklistMainPageBinding , NullModel , NullPresenter> implements TabArrowIndicatorView.OnTabClickListener {

    /**
     * 1：xx周收到的贝壳榜
     * 2: xx周送出的宝石榜
     * 3: xx周家族排行榜
     */
    public int mainIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranklist_main_page;
    }
    TabArrowIndicatorView tabArrowIndicatorView;
    @Override
    protected void initView(Bundle savedInstance) {
        ButterKnife.bind(this, binding.getRoot());
        tabArrowIndicatorView = binding.tabArrowIndicatorView;
        tabArrowIndicatorView.setOnTabClickListener(this);

        // The children must exist before switchTab(1) passes them to showFragment. mainIndex
        // starts at -1, so this first call is never skipped as a repeat.
        initFragment();
        switchTab(1);

        initEvent();
        RankListRegionHelper.getInstance().reset();        //重置国家编码 ， 弹框数据会重新请求刷新
        // Passing false builds the popup without opening it, so a later tap on the region label
        // can show it at once.
        getRanListRegion(false);
    }

    protected FamilyIndicatorRankFragment familyRankFragment;
    protected BaoShiRankFragment mBaoShiRankFragment;
    protected YingHuoRankFragment mYingHuoRank;

    /**
     * Creates one instance of each child. switchTab and the region item listener both use these
     * fields, so all three must be set before either runs.
     */
    protected void initFragment() {
        mYingHuoRank = new YingHuoRankFragment();
        mBaoShiRankFragment = new BaoShiRankFragment();
        familyRankFragment = new FamilyIndicatorRankFragment();

    }

    private void initEvent() {
        binding.yzivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The label's selected state tracks whether the popup should be open, and each tap flips
        // it and then opens or closes the popup to match. The dismiss listener clears it again, so
        // after an outside-touch close the next tap still opens the popup.
        RxView.clicks(binding.tvRegion).subscribe(aVoid -> {
            binding.tvRegion.setSelected(!binding.tvRegion.isSelected());
            if (binding.tvRegion.isSelected()) {
                showRankListRegion();
            } else {
                hideRankListRegion();
            }
        });
    }

    private SmartPopupWindow smartPopupWindow;
    private RankListRegionView rankListRegionView;

    /**
     * Tab positions are zero-based while switchTab takes 1–3. Position 0 shows mYingHuoRank, 1
     * shows mBaoShiRankFragment and 2 shows familyRankFragment; any other position is ignored.
     */
    @Override
    public void onTabClick(int clickPosition) {
        switch (clickPosition) {
            case 0:
                switchTab(1);
                break;
            case 1:
                switchTab(2);
                break;
            case 2:
                switchTab(3);
                break;
        }
    }

    /**
     * Nothing happens when tabIndex equals mainIndex, so tapping the current tab neither re-shows
     * its child nor logs the event again. A value outside 1–3 changes mainIndex but shows no
     * child.
     */
    protected void switchTab(int tabIndex) {
        if (tabIndex != mainIndex) {
            mainIndex = tabIndex;
            switch (mainIndex) {
                case 1:
                    showFragment(mYingHuoRank, R.id.fl_fragment_container);
                    hideFragment(mBaoShiRankFragment);
                    hideFragment(familyRankFragment);
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftgot");
                    break;
                case 2:
                    showFragment(mBaoShiRankFragment, R.id.fl_fragment_container);
                    hideFragment(mYingHuoRank);
                    hideFragment(familyRankFragment);
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftsent");
                    break;
                case 3:
                    showFragment(familyRankFragment, R.id.fl_fragment_container);
                    hideFragment(mYingHuoRank);
                    hideFragment(mBaoShiRankFragment);
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_family");
                    break;
            }
        }
    }

    /**
     * 获取当前周的地区
     */
    private void getRanListRegion(boolean isShow) {
        // Each successful callback builds rankListRegionView and smartPopupWindow from scratch and
        // replaces the earlier ones. A failed response or error leaves them untouched, so
        // smartPopupWindow stays null until some response succeeds.
        HttpUtils.requestRanListRegion().observeOn(AndroidSchedulers.mainThread()).subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<RankListRegionEntity>() {
            @Override
            public void onRequestAndCache(boolean isFromCache, RankListRegionEntity rankListRegionEntity) {
                if (rankListRegionEntity.httpRequestSuccess()) {
                    binding.tvRegion.setVisibility(View.VISIBLE);
                    rankListRegionView = new RankListRegionView(getBaseActivity());
                    rankListRegionView.setRegions(rankListRegionEntity.getLangVos());          //给数据给弹框的ADpter
                    rankListRegionView.setSelectedPosition(checkRegionPosition(RankListRegionHelper.getInstance().getRegion() , rankListRegionEntity.getLangVos()));                          //校验选中的地区是否正确
                    binding.tvRegion.setText(checkRegion(RankListRegionHelper.getInstance().getRegion() , rankListRegionEntity.getLangVos()));       //默认选项
                    smartPopupWindow = SmartPopupWindow.Builder.build(getBaseActivity(), rankListRegionView).setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setOutsideTouchDismiss(true).createPopupWindow();
                    rankListRegionView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            smartPopupWindow.dismiss();
                            rankListRegionView.setSelectedPosition(position);
                            // The region is saved before the relabel because checkRegion reads it
                            // back from the helper. The switch then reloads only the visible
                            // child; for example, mainIndex 2 calls
                            // mBaoShiRankFragment.requetData().
                            RankListRegionHelper.getInstance().setRegion(((RankListRegionBean) adapter.getItem(position)).getLang());         //保存选中的地区
                            binding.tvRegion.setText(checkRegion(RankListRegionHelper.getInstance().getRegion() , (List<RankListRegionBean>)adapter.getData()));      //显示文字
                            switch (mainIndex){         //根据指定的刷新列表
                                case 1:
                                    mYingHuoRank.requetData();
                                    break;
                                case 2:
                                    mBaoShiRankFragment.requetData();
                                    break;
                                case 3:
                                    familyRankFragment.requetData();
                                    break;
                            }
                        }
                    });
                    smartPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            binding.tvRegion.setSelected(false);
                        }
                    });

                    // isShow is true only when showRankListRegion started this fetch because no
                    // popup existed yet, so the popup opens as soon as its data arrives.
                    if (isShow) {
                        showRankListRegion();
                    }

                }
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String msg) {
                LogUtils.debug(msg);
            }
        });
    }

    /**
     * Before the first successful fetch there is no popup, so this requests the regions again and
     * lets the callback open it. Otherwise it shows the existing popup anchored to the title bar.
     */
    private void showRankListRegion() {
        if (smartPopupWindow == null) {
            getRanListRegion(true);
        } else {
            smartPopupWindow.showAtAnchorView(binding.rlTitle, 2, 0);
        }
    }

    private void hideRankListRegion() {
        if (smartPopupWindow != null) {
            smartPopupWindow.dismiss();
        }
    }

    /**
     * 校验选中的地区是否正确
     *
     * @param region             当前选中的地区编码
     * @param rankListRegionBean 后台返回本周的地区列表
     * @return 选中的位置
     */
    private int checkRegionPosition(int region, List<RankListRegionBean> rankListRegionBean) {
        // Returns the index of the first entry whose lang equals region, or 0 when nothing matches
        // or the list is empty. For example, region 5 with langs [3, 5, 9] gives 1, and region 7
        // gives 0.
        for (int i = 0; i < rankListRegionBean.size(); i++) {
            RankListRegionBean regionBean = rankListRegionBean.get(i);
            if (regionBean.getLang() == region) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 根据本地国家编码校验国家名称是否正确
     *
     * @param region             当前选中的地区编码
     * @param rankListRegionBean 后台返回本周的地区列表
     * @return 地区名称
     */
    private String checkRegion(int region, List<RankListRegionBean> rankListRegionBean) {
        // Uses the same first-match search but returns the name. With no match, including an empty
        // list, it falls back to the chinese_area string resource.
        for (RankListRegionBean listRegionBean : rankListRegionBean) {
            if (listRegionBean.getLang() == region) {
                return listRegionBean.getName();
            }
        }
        return ResourceUtils.getString(R.string.chinese_area);
    }

}
