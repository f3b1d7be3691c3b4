/*
 * Builds the banner header for a list by requesting banner hot data asynchronously and keeping
 * only entries whose time window contains now and whose os is not "ios". It then hands either an
 * empty placeholder view or an auto-scrolling pager view to the caller's BannerDisplayListener.
 * The pager view, dot indicator and adapter are created on the first build and reused afterwards,
 * so repeated generateBannerHeader calls refresh the same view. The filtered list mData is shared
 * by the display code and by setBannerDotLayoutViewSelection and onPageClick, which map a raw
 * pager position onto it with a modulo and so expect it to be non-empty.
 */
package com.ixnetor.community.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.allen.fragmentstack.RootFragment;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.lib_level_util.HotDataUpdateHelper;
import com.ixnetor.community.lib_level_util.entity.BannerHotData;
import com.ixnetor.community.lib_level_util.entity.BannerHotData.BannerData;
import com.ixnetor.community.ui.biz.livelist.adapter.BannerAdapter;
import com.ixnetor.community.ui.biz.livelist.listener.BannerDisplayListener;
import com.ixnetor.community.ui.widget.HomePageBannerDotLayoutView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.angeldevil.autoscrollviewpager.AutoScrollViewPager;

public class BannerGenerateUtils {
    /**
     * Entries whose os equals this value are dropped by filterDataByTime.
     */
    private String PLATFORM = "ios";
    /**
     * Holds the last non-null result from the hot-data callback; it stays null until the first
     * success and is logged at the start of each request.
     */
    private BannerHotData bannerHotData = null;
    private AutoScrollViewPager autoScrollViewPager;
    private HomePageBannerDotLayoutView homePageBannerDotLayoutView;
    private BannerAdapter mAdapter;
    /**
     * Cleared and refilled on each success; this same list instance is the one given to the
     * adapter when it is first created.
     */
    private List<BannerData> mData = new ArrayList<>();
    /**
     * Auto-scroll delay in milliseconds, used both when the view is built and by startAutoScroll.
     */
    private final int INTERVAL_TIME = 3000;
    /**
     * Compared with getOpentype() in onPageClick; any other open type does nothing on click beyond
     * the analytics event.
     */
    private final int ENTER_ROOM = 1, ENTER_ZONE = 2, ENTER_WEBSITE = 3;// 1,跳转到房间；2，跳转到空间；3，跳转到网页
    /**
     * Inflated once and returned again by every later createBannerView call.
     */
    private View mBannerView;

    /**
     * Only starts a fetch: the view reaches the caller through bannerDisplayListener.onAddBanner
     * from the success callback, and nothing is delivered on failure or when the result or its
     * data list is null.
     */
    public void generateBannerHeader(Context context, BannerDisplayListener bannerDisplayListener,
            ViewPager.OnPageChangeListener onPageChangeListener,
            AutoScrollViewPager.OnPageClickListener onPageClickListener) {
        LogUtils.debug("----------generateBannerHeader------------" + bannerHotData);
        HotDataUpdateHelper.HotDataCallback callback = new HotDataUpdateHelper.HotDataCallback<BannerHotData>() {

            @Override
            public void success(BannerHotData result) {
                if (result == null || result.getData() == null) {
                    return;
                }
                bannerHotData = result;
                LogUtils.i("---------获取热数据成功---------" + bannerHotData.getData().size());
                // Clearing before addAll keeps the list instance the adapter holds while replacing
                // its contents, so banners from an earlier load don't linger.
                mData.clear();
                BannerGenerateUtils.this.mData.addAll(filterDataByTime(bannerHotData.getData()));
                // When every entry was filtered out, for example all expired or all for ios, a
                // static placeholder layout is shown instead of the pager.
                if (mData == null || mData.size() == 0) {
                    View view = LayoutInflater
                            .from(context)
                            .inflate(R.layout.view_hot_page_empty_banner_layout, null);
                    bannerDisplayListener.onAddBanner(view);
                } else {
                    View view = createBannerView(context, mData, onPageChangeListener, onPageClickListener);
                    bannerDisplayListener.onAddBanner(view);
                }
            }

            @Override
            public void fail() {
            }
        };
        HotDataUpdateHelper.getInstance().getHotDataObjByType(BannerHotData.class, HotDataUpdateHelper.HotDataType.BANNER_DATA, callback);
    }

    private View createBannerView(Context context, List<BannerData> mData, ViewPager.OnPageChangeListener onPageChangeListener,
            AutoScrollViewPager.OnPageClickListener onPageClickListener) {
        // Inflation, view lookup and sizing happen only on the first call.
        if (mBannerView == null) {
            mBannerView = LayoutInflater.from(context).inflate(R.layout.view_banner_list_layout, null, false);
            homePageBannerDotLayoutView = mBannerView.findViewById(R.id.select_dot_layout);
            autoScrollViewPager = mBannerView.findViewById(R.id.adver_viewpager);
            autoScrollViewPager.setOffscreenPageLimit(2);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) autoScrollViewPager.getLayoutParams();
            int width = ScreenUtils.getScreenWidth(context);
            params.width = width;
            // Height is a quarter of the width left after the pager's horizontal margins; a 1080
            // px screen with 20 px margins on each side gives (1080 - 40) / 4 = 260 px.
            params.height = (width - params.leftMargin - params.rightMargin) / 4;
            // The root carries RecyclerView item params with the same width and height as the
            // pager.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(params.width, params.height);
            mBannerView.setLayoutParams(layoutParams);
        }
        // The dot count follows the filtered list size on every call, not just the first.
        homePageBannerDotLayoutView.initDot(mData.size());
        // The adapter is created once; later calls push the new list through refreshData and
        // notify the pager so it rebuilds its pages.
        if (mAdapter == null) {
            mAdapter = new BannerAdapter(mData, context);
            autoScrollViewPager.setAdapter(mAdapter);
        } else {
            mAdapter.refreshData(mData);
            autoScrollViewPager.getAdapter().notifyDataSetChanged();
        }
        // Scrolling is restarted and both listeners are set again on each call, replacing those
        // from earlier calls.
        autoScrollViewPager.startAutoScroll(INTERVAL_TIME);
        autoScrollViewPager.setOnPageChangeListener(onPageChangeListener);
        autoScrollViewPager.setOnPageClickListener(onPageClickListener);
        return mBannerView;
    }

    /**
     * 刷选banner数剧的时间 不在有效期内或是ios的图片就不显示
     */
    private List<BannerHotData.BannerData> filterDataByTime(List<BannerHotData.BannerData> dataList) {
        // An entry is kept only if stime <= now <= etime, both ends inclusive, and its os differs
        // from PLATFORM; at now = 1000 an entry with stime 900, etime 1000 and os "android" is
        // kept, while the same window with os "ios" is dropped. Input order is preserved.
        List<BannerHotData.BannerData> data = new ArrayList<>();
        // Null or empty input gives an empty list rather than null, so the caller can addAll it
        // directly.
        if (dataList == null || dataList.size() == 0) {
            return data;
        }
        for (int i = 0; i < dataList.size(); i++) {
            BannerData value = dataList.get(i);
            // The clock is read per entry, so entries in a long list may be compared against
            // slightly different times.
            long currentTime = System.currentTimeMillis();
            if (currentTime >= value.getStime() && value.getEtime() >= currentTime && !PLATFORM.equals(value.getOs())) {
                data.add(value);
            }
        }
        return data;
    }

    /**
     * Before a banner view has been built the pager is null and this does nothing.
     */
    public void startAutoScroll() {
        if (autoScrollViewPager != null) {
            autoScrollViewPager.startAutoScroll(INTERVAL_TIME);
        }
    }

    public void stopAutoScroll() {
        if (autoScrollViewPager != null) {
            autoScrollViewPager.stopAutoScroll();
        }
    }

    public void setBannerDotLayoutViewSelection(int position) {
        if (homePageBannerDotLayoutView != null) {
            // Pager positions can exceed the banner count, so they are reduced modulo the list
            // size; position 7 with 3 banners selects dot 1.
            homePageBannerDotLayoutView.selectDot(position % mData.size());
        }
    }

    /**
     * Records a "hot_banner" event with the index and url first, then routes by open type: room id
     * parsed from the url, zone by the uid in the url, or a web page when the url is non-empty.
     */
    public void onPageClick(BaseView view, int position, RootFragment fragment) {
        position = position % mData.size();
        BannerData bannerData = mData.get(position);
        int openType = bannerData.getOpentype();
        Map<String, String> map = new HashMap<String, String>();
        map.put("hot_banner_index", position + "");
        map.put("hot_banner_URL", bannerData.getUrl());
        TalkingDataHelper.getINSTANCE().onEvent(view.getContext(), "hot_banner", map);
        if (ENTER_ROOM == openType) {
            try {
                // A non-numeric url throws NumberFormatException, which is caught and printed, so
                // the click then has no effect beyond the event.
                int roomID = Integer.parseInt(bannerData.getUrl());
                BusinessHelper.getInstance().goNormalRoom(view, new RoomLiveEntity.Builder().roomId(roomID).build(), null, null, null, 0, false);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (ENTER_ZONE == openType) {
            String uid = bannerData.getUrl();
            BusinessHelper.getInstance().goOtherZone(view, uid);
        } else if (ENTER_WEBSITE == openType) {
            if (!StringUtils.isEmpty(bannerData.getUrl())) {
                try {
                    // Any exception from opening the page is printed and swallowed.
                    GoWebHelper.getInstance().goWebShare(view, bannerData.getUrl(), true, false, 7);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
