/*
 * An abstract base for the live-list pages that adds a sex filter and hides or shows the title and
 * bottom bars while the list scrolls. A change of filter goes into the presenter, which then
 * refreshes, and the value is stored in sCurrentSexType for getSexType. Scrolling past the
 * thresholds drives one shared bar helper.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.fragment;

import android.os.Bundle;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixnetor.community.helper.HomePageTitleBarNavigationBarHelper;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract;
import com.ixnetor.community.ui.biz.singlelive.base.fragment.SingleLiveBaseFragment;
import com.ixnetor.community.ui.biz.singlelive.base.presenter.SingleLiveBasePresenter;

/**
 * 直播模块首页基类
 */

public abstract class VideoLiveBaseFragment<T extends FragmentSingleLiveBaseLayoutBinding, M extends SingleLiveContract.Model, P extends SingleLiveBasePresenter> extends SingleLiveBaseFragment<T, M, P> {

    /**
     * This is static, so it is built once by the first instance's initView from that instance's
     * lists; every later instance, of any subclass, reuses it and passes its own lists to hide and
     * show.
     */
    private static HomePageTitleBarNavigationBarHelper mTitleNavigationBarHelper;

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        if (mTitleNavigationBarHelper == null) {
            mTitleNavigationBarHelper = new HomePageTitleBarNavigationBarHelper(mTitleList, mBottomTitleList);
        }
    }

    /**
     * 香聊 性别筛选
     */
    @Override
    public void sexFilter(int sex) {
        // The filter is set before refreshData so that the reload already uses the new sex.
        presenter.setmSexFilter(sex);
        presenter.refreshData();
        sCurrentSexType = sex;
    }


    /**
     * 香聊 获取当前性别
     */
    @Override
    public int getSexType() {
        return sCurrentSexType;
    }

    /**
     * 上滑
     */
    @Override
    protected void scrollUp(final int dy) {
        super.scrollUp(dy);
        // The bars hide once the total upward scroll is greater than the title bar height.
        if (mScrollUpDis > mTitleBarHeihgt) {
            mTitleNavigationBarHelper.hide(mTitleBarHeihgt, mBottomBarHeight, mTitleList, mBottomTitleList);
        }
    }

    /**
     * 下滑
     */
    @Override
    protected void scrollDown(int dy) {
        super.scrollDown(dy);
        // The distance is made positive with abs, so the bars reappear once the downward scroll is
        // greater than mDownThreshold.
        if (Math.abs(mScrollDownDis) > mDownThreshold) {
            mTitleNavigationBarHelper.show(mTitleList, mBottomTitleList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.debug("VideoLiveBaseFragment has be destroy  " + getClass().getSimpleName());

    }
}
