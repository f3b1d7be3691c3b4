/*
 * Feeds a ViewPager of room activity banners that scrolls without end. With two or more items,
 * getCount reports Integer.MAX_VALUE and getInListPos folds each pager position back to a list
 * index; a single item gives one fixed page. Each page is a new image view whose tag holds the
 * activity url, and a click opens that url through the web helper. As the pager's page-change
 * listener, the adapter also moves the optional RoomActIndicator dot to the selected item.
 * setViewPager must be called before setData, because setData reads the pager's current item.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.RespRoomActivities;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.live.widget.RoomActIndicator;
import com.ixnetor.community.util.UiTool;

import java.util.List;

public class RoomActivitiesAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private Context mContext;
    /**
     * The pager position that maps to list index 0; setData sets it to the current item, so new
     * data starts at its first entry without moving the pager.
     */
    private int mOffset = 0;// 滑动起始点偏移
    /**
     * The item count used for the modulo and the indicator dots; it is set by the constructor and
     * by setData.
     */
    private int mActualSize;// 实际数据大小
    private List<RespRoomActivities.ActivitysBean> mList;
    private BaseView mBaseView;

    private ViewPager mViewPager;
    private RoomActIndicator mRoomActIndicator;

    public RoomActivitiesAdapter(List<RespRoomActivities.ActivitysBean> list, BaseView baseView) {
        super();
        this.mList = list;
        this.mActualSize = list != null ? list.size() : 0;
        this.mBaseView = baseView;
        mContext = baseView.getContext();
    }

    /**
     * @param object
     * @return 所有页面都会刷新
     * @see PagerAdapter#notifyDataSetChanged()
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and recreate every page. This is needed
        // because pages map to list indices through mOffset, which setData changes.
        return POSITION_NONE;
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
    }

    public void setRoomActIndicator(RoomActIndicator roomActIndicator) {
        mRoomActIndicator = roomActIndicator;
        // Dots are drawn only for two or more items; a single item does not scroll, so the
        // indicator is hidden.
        if (mActualSize > 1) {
            mRoomActIndicator.makePoints(mActualSize,
                    DensityUtil.dip2px(YzApplication.context, 3),
                    DensityUtil.dip2px(YzApplication.context, 5));
            mRoomActIndicator.onPageSelected(0);
            mRoomActIndicator.setVisibility(View.VISIBLE);
        } else {
            mRoomActIndicator.setVisibility(View.GONE);
        }
    }

    public void setData(List<RespRoomActivities.ActivitysBean> data) {
        mList = data;
        mActualSize = mList == null ? 0 : mList.size();
        // Example: if the pager shows position 1000 when three new items arrive, mOffset becomes
        // 1000, so position 1000 maps to index 0 and 1001 to index 1, and the indicator resets to
        // dot 0 to match.
        mOffset = mViewPager.getCurrentItem();
        LogUtils.debug("chenhj, roomActivity -> setData : " + mOffset);
        if (mRoomActIndicator != null) {
            if (mActualSize > 1) {
                mRoomActIndicator.makePoints(mActualSize,
                        DensityUtil.dip2px(YzApplication.context, 3),
                        DensityUtil.dip2px(YzApplication.context, 5));
                mRoomActIndicator.onPageSelected(0);
                mRoomActIndicator.setVisibility(View.VISIBLE);
            } else {
                mRoomActIndicator.setVisibility(View.GONE);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (null == mList || mList.isEmpty()) {
            return 0;
        }
        // A single item returns 1 so that it neither scrolls nor repeats.
        return mList.size() == 1 ? 1 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        long startTime = System.currentTimeMillis();
        int truePosition = getInListPos(position);
        YzImageView imageView = new YzImageView(mContext);
        // The url is stored in the view's tag, so the click lambda reads it from the clicked view
        // instead of capturing a list index.
        imageView.setTag(mList.get(truePosition).url);
        imageView.setOnClickListener(v -> {
            String url = (String) v.getTag();
            if (StringUtils.isNotEmpty(url)) {
                TalkingDataHelper.getINSTANCE().onEvent(mContext, "room_activty");
                GoWebHelper.getInstance().goWebWithShare(mBaseView, UiTool.fixCommonUrl(url), 8, true);
            }
        });
        ImageLoaderHelper.showGifImage(imageView, UiTool.getSrcPic(mList.get(truePosition).icon), -1, true);
        container.addView(imageView);
        LogUtils.debug("chenhj, roomActivity -> instantiateItem costTime : " + (System.currentTimeMillis() - startTime));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        LogUtils.debug("chenhj, roomActivity -> destroyItem : " + position);
        container.removeView((View) object);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        LogUtils.debug("chenhj, roomActivity -> onPageSelected : " + position);
        if (mRoomActIndicator != null) {
            // Pager positions can be very large, so the raw value is folded to a list index before
            // it reaches the indicator.
            mRoomActIndicator.onPageSelected(getInListPos(position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * @param pagerPosition ViewPager 中添加的位置
     * @return 数据列表中的位置
     */
    private int getInListPos(int pagerPosition) {
        // Java's % keeps the sign of the dividend, so positions left of mOffset give negative
        // remainders; adding mActualSize brings them into 0..size-1. For example, with size 3,
        // mOffset 10 and position 8: (8-10)%3 is -2, and adding 3 gives 1.
        int innerPosition = (pagerPosition - mOffset) % mActualSize;
        if (innerPosition < 0) {
            innerPosition += mActualSize;
        }
        return innerPosition;
    }

    public void clear() {
        // A null list makes getCount return 0, and POSITION_NONE makes the pager remove the
        // existing pages.
        mList = null;
        notifyDataSetChanged();
    }

}
