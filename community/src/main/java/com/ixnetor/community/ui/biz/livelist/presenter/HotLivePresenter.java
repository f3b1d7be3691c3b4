/*
 * Presents the hot live list (TYPE_HOT_LIVE) and adds a banner header. Every banner operation is
 * handed to one BannerGenerateUtils held by this presenter, so banner state such as auto-scroll
 * and the selected dot lives in that helper.
 */
package com.ixnetor.community.ui.biz.livelist.presenter;

import android.support.v4.view.ViewPager;

import com.allen.fragmentstack.RootFragment;
import com.ixnetor.community.ui.biz.livelist.contract.HotLiveContract;
import com.ixnetor.community.ui.biz.livelist.listener.BannerDisplayListener;
import com.ixnetor.community.util.BannerGenerateUtils;

import me.angeldevil.autoscrollviewpager.AutoScrollViewPager;

public class HotLivePresenter extends HotLiveContract.Presenter {

    /**
     * Created with the presenter; each banner method below calls this same instance.
     */
    BannerGenerateUtils bannerGenerateUtils = new BannerGenerateUtils();

    @Override
    public int getType() {
        return TYPE_HOT_LIVE;
    }

    public void generateBannerHeader(BannerDisplayListener bannerAdatperViewListener,
                                     ViewPager.OnPageChangeListener onPageChangeListener,
                                     AutoScrollViewPager.OnPageClickListener onPageClickListener) {
        bannerGenerateUtils.generateBannerHeader(getContext(), bannerAdatperViewListener, onPageChangeListener, onPageClickListener);
    }

    public void startAutoScroll() {
        bannerGenerateUtils.startAutoScroll();
    }

    public void stopAutoScroll() {
        bannerGenerateUtils.stopAutoScroll();
    }

    public void setBannerDotLayoutViewSelection(int position) {
        bannerGenerateUtils.setBannerDotLayoutViewSelection(position);
    }

    public void onPageClick(int position, RootFragment parent) {
        // Hands the helper the presenter's view along with the clicked position and the parent
        // fragment.
        bannerGenerateUtils.onPageClick(view, position, parent);
    }
}
