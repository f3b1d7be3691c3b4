/*
 * Shows live rooms as an endless vertical pager built from four reused FrameLayout containers.
 * Each container keeps a background ImageView at child 0, and the one shared LivePanelView is
 * moved into whichever container is showing. ready must run first because it supplies the model
 * that listChangeNotify and listChange read. A page selection sets mIsOtherPage. The room switch
 * then runs once scrolling is idle, either right away from onPageSelected or later from
 * onPageScrollStateChanged. The neighbouring pages' backgrounds are filled with blurred,
 * down-scaled anchor avatars loaded asynchronously.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract;
import com.ixnetor.community.ui.biz.live.widget.LivePanelView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class RoomVerticalPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener
{
    public static final int SLIDE_OFFSET_COUNT = 20000;

    private Context mContext;
    /**
     * Created once in the constructor and reused for every pager position. Child 0 is the
     * background ImageView, child 1 is the live panel when present, and this class removes any
     * third child but never adds one.
     */
    private List<View> mCacheViews;
    private List<RoomLiveEntity> mRoomList;
    private LivePanelView mLivePanelView;
    private RoomVerticalViewPager mVerticalViewPager;

    /**
     * Raw pager position, from 0 up to Integer.MAX_VALUE - 1. It is -1 only between
     * resetAllToInitialState and the read of getCurrentItem that follows it.
     */
    private int mCurTruePosition = -1;
    /**
     * Index (0 to 3) of the container now holding the panel, or -1 when none does, so
     * setCurrentLivePanelView knows which container to strip.
     */
    private int mLastCachePosition = -1;
    private boolean mScrollAbility;

    /**
     * Set by a selection and cleared by moveToOtherRoomActions, so each selection triggers the
     * room switch at most once.
     */
    private boolean mIsOtherPage;
    /**
     * The first onPageSelected after construction only sets this flag, so that selection never
     * switches rooms or calls the listener.
     */
    private boolean mBeenCreated;
    /**
     * Starts true, so a selection that arrives before any scroll state change switches rooms at
     * once.
     */
    private boolean mScrollStateIDLE = true;

    private ViewerContract.ViewerView mView;
    private ViewerContract.ViewerModel mModel;
    private ViewerContract.ViewerPresent mPresent;

    private VerticalPageSelectedListener mVerticalPageSelectedListener;

    /**
     * Work is done only when the model returns a different list object; the comparison is by
     * reference, so a mutated list passed again has no effect here.
     */
    public void ready(ViewerContract.ViewerView view, ViewerContract.ViewerPresent present, ViewerContract
            .ViewerModel model)
    {
        LogUtils.debug("vplog, VerticalViewPager -> ready -> " + mVerticalViewPager);
        mView = view;
        mPresent = present;
        mModel = model;
        if (mModel.getRoomList() != mRoomList)
        {
            mRoomList = mModel.getRoomList();
            mScrollAbility = getScrollAbility();

            // Strips the panel out of every container and sets mLastCachePosition to -1, so the
            // branch below adds the panel without trying to remove it from an old container.
            resetAllToInitialState();

            // Read after the reset because the reset sets mCurTruePosition to -1.
            mCurTruePosition = mVerticalViewPager.getCurrentItem();
            if (mScrollAbility)
            {
                setCurrentLivePanelView(mCurTruePosition, mLivePanelView);
            } else
            {
                // With zero or one room the panel is put into the current item's container, because
                // only that single page is expected.
                FrameLayout container = (FrameLayout) mCacheViews.get(getCachePos(mCurTruePosition));
                container.getChildAt(0).setVisibility(View.GONE);
                container.addView(mLivePanelView);
            }
            LogUtils.debug("vplog, VerticalViewPager -> notifyDataSetChanged mScrollAbility -> " + mScrollAbility);
            // Because getItemPosition returns POSITION_NONE, this makes the pager destroy and
            // re-instantiate every attached page.
            notifyDataSetChanged();

            if (mScrollAbility)
            {
                preloadOffscreenAnchorAvatar(mModel.getPreAnchorFaceUrl(), mModel.getNextAnchorFaceUrl());
            }
        }
    }

    private boolean getScrollAbility()
    {
        // For example, a null, empty or one-room list gives false, and two or more rooms give
        // true.
        return !(mRoomList == null || mRoomList.isEmpty() || mRoomList.size() == 1);
    }

    private void resetAllToInitialState()
    {
        mCurTruePosition = -1;
        mLastCachePosition = -1;
        mIsOtherPage = false;

        for (int i = 0; i < mCacheViews.size(); i++)
        {
            FrameLayout container = (FrameLayout) mCacheViews.get(i);
            ImageView bgView = (ImageView) container.getChildAt(0);
            setDefaultImage(bgView);

            if (container.getChildCount() == 3)
            {
                // Index 2 is removed before index 1. Removing index 1 first would shift the third
                // child down into slot 1 and leave it behind.
                container.removeViewAt(2);
            }

            if (container.getChildCount() > 1)
            {
                container.removeViewAt(1);
            }
        }

        // Clears the cached neighbour avatars so getters do not return images from the old list.
        mPreOneBitmap = null;
        mNextOneBitmap = null;
    }

    public RoomVerticalPagerAdapter(Context context, List<RoomLiveEntity> roomList, RoomVerticalViewPager
            verticalViewPager)
    {
        this.mContext = context;
        this.mRoomList = roomList;
        this.mVerticalViewPager = verticalViewPager;
        mCacheViews = new ArrayList<View>(4);
        for (int i = 0; i < 4; i++)
        {
            // Each container starts with only the full-size, center-cropped background image.
            // Bitmaps set later by preloading draw over the background resource.
            FrameLayout rootView = new FrameLayout(mContext);

            ImageView imageView = new ImageView(mContext);
            imageView.setBackgroundResource(R.mipmap.broadcast_live_bg);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            rootView.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));

            mCacheViews.add(rootView);
        }

        mScrollAbility = getScrollAbility();
    }

    private int getCachePos(int position)
    {
        // For example, position 9 maps to container 1. Two positions attached at the same time
        // must differ modulo 4, since one container can sit in only one place.
        return position % 4;
    }

    private int getRoomListPos(int position)
    {
        // For example, position 7 with 3 rooms gives room index 1.
        return position % mRoomList.size();
    }

    private ImageView setDefaultImage(ImageView imageView)
    {
        imageView.setImageBitmap(null);
        return imageView;
    }

    @Override
    public int getCount()
    {
        // A count of Integer.MAX_VALUE makes the pager effectively endless, and positions are
        // folded back onto the four containers and the room list by modulo.
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemPosition(Object object)
    {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        LogUtils.debug("vplog, VerticalViewPager -> instantiateItem " + position);
        // The same object is returned so that isViewFromObject can match it by identity.
        container.addView(mCacheViews.get(getCachePos(position)));
        return mCacheViews.get(getCachePos(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        LogUtils.debug("vplog, VerticalViewPager -> destroyItem " + position);
        // Removes the container for this position by its cache index rather than using the object
        // passed in.
        container.removeView(mCacheViews.get(getCachePos(position)));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        LogUtils.debug("vplog, VerticalViewPager -> onPageSelected " + position + " - mScrollAbility-> " +
                mScrollAbility);
        // Stored before any other check so that moveToOtherRoomActions and getShowingContainer act
        // on the new page.
        mCurTruePosition = position;

        if (!mBeenCreated)
        {
            mBeenCreated = true;
        } else
        {
            if (mScrollAbility)
            {
                mIsOtherPage = true;

                if (mVerticalPageSelectedListener != null)
                {
                    // Fires at selection time, which may be mid-scroll. onVerticalPageSelectedIDLE
                    // follows once the panel has moved.
                    mVerticalPageSelectedListener.onVerticalPageSelected(position);
                }

                // 滚动已处于静止状态时，直接执行切换房间的动作
                if (mScrollStateIDLE)
                {
                    moveToOtherRoomActions();
                }
            }

            LogUtils.debug("vplog, VerticalViewPager -> onPageSelected end, " + position + " - mBeenCreated-> "
                    + mBeenCreated + " - mIsOtherPage-> " + mIsOtherPage);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        if (mScrollAbility)
        {
            // Only tracked when scrolling is possible. With fewer than two rooms it keeps its last
            // value.
            mScrollStateIDLE = (state == ViewPager.SCROLL_STATE_IDLE);

            switch (state)
            {
                case ViewPager.SCROLL_STATE_IDLE:
                    LogUtils.debug("vplog, VerticalViewPager -> ViewPager.SCROLL_STATE_IDLE : " + mIsOtherPage);
                    if (mIsOtherPage)
                    {
                        // Handles a selection made while dragging or settling. onPageSelected
                        // deferred it, and it now runs when the pager comes to rest.
                        moveToOtherRoomActions();
                    }

                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    LogUtils.debug("vplog, VerticalViewPager -> ViewPager.SCROLL_STATE_DRAGGING");
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    LogUtils.debug("vplog, VerticalViewPager -> ViewPager.SCROLL_STATE_SETTLING");
                    break;
            }
        }
    }

    // 只有在选中了其他页之后才执行，执行后清除该标记
    private void moveToOtherRoomActions()
    {
        // Both callers can reach this for one selection. For example, a selection arriving while
        // settling is deferred, the later IDLE runs it, and clearing the flag here stops a second
        // run.
        if (mIsOtherPage)
        {
            mIsOtherPage = false;

            setCurrentLivePanelView(mCurTruePosition, mLivePanelView);

            // 针对非当前显示页的cachePage，这里做了相关背景图的还原
            for (int i = 0; i < mCacheViews.size(); i++)
            {
                FrameLayout container = (FrameLayout) mCacheViews.get(i);
                ImageView bgView = (ImageView) container.getChildAt(0);

                // A container holding only its background gets its bitmap cleared and shown. This
                // also wipes any preloaded neighbour avatars, so neighbours show the default
                // background until preloadOffscreenAnchorAvatar runs again. A container holding
                // the panel keeps its background hidden.
                if (container.getChildCount() == 1)
                {
                    setDefaultImage(bgView).setVisibility(View.VISIBLE);
                } else
                {
                    bgView.setVisibility(View.GONE);
                }
            }

            if (mVerticalPageSelectedListener != null)
            {
                mVerticalPageSelectedListener.onVerticalPageSelectedIDLE(mCurTruePosition);
            }
        }
    }

    // viewPagerPos: 当前viewpager页的位置信息
    // livePanelView: 当前要显示的直播内容页
    public void setCurrentLivePanelView(int viewPagerPos, LivePanelView livePanelView)
    {
        // A null panel does nothing, and mLastCachePosition stays unchanged.
        if (livePanelView != null)
        {
            LogUtils.debug("vplog, VerticalViewpager -> setCurrentLivePanelView " + viewPagerPos);
            mLivePanelView = livePanelView;
            int cacheIndex = getCachePos(viewPagerPos);

            FrameLayout currentContainer = (FrameLayout) mCacheViews.get(cacheIndex);

            // On the first placement only the new container's background is hidden. On later moves
            // the background is hidden by the loop in moveToOtherRoomActions, which sees more than
            // one child.
            if (mLastCachePosition == -1)
            {
                currentContainer.getChildAt(0).setVisibility(View.GONE);
            } else
            {
                FrameLayout lastContainer = (FrameLayout) mCacheViews.get(mLastCachePosition);

                if (lastContainer.getChildCount() == 3)
                {
                    lastContainer.removeViewAt(2);
                }

                // Expects the previous container to still hold the panel at index 1. Resetting
                // mLastCachePosition to -1 whenever containers are stripped keeps this true. If
                // the new and old containers are the same, the panel is simply removed and
                // re-added.
                lastContainer.removeViewAt(1);
            }

            currentContainer.addView(mLivePanelView);
            mLastCachePosition = cacheIndex;
        }
    }

    private ImageView getPreAnchorFaceBg()
    {
        // Needs position 1 or more so that position - 1 stays non-negative. For example, position
        // 8 gives container 3.
        return mScrollAbility && mCurTruePosition >= 1 ? (ImageView) (((FrameLayout) mCacheViews.get(getCachePos
                (mCurTruePosition - 1))).getChildAt(0)) : null;
    }

    private ImageView getNextAnchorFaceBg()
    {
        // Excluding Integer.MAX_VALUE keeps mCurTruePosition + 1 from overflowing.
        return mScrollAbility && mCurTruePosition != Integer.MAX_VALUE ? (ImageView) (((FrameLayout) mCacheViews
                .get(getCachePos(mCurTruePosition + 1))).getChildAt(0)) : null;
    }

    /**
     * Last blurred avatars produced for the neighbours. They are cleared by resetAllToInitialState
     * or by an empty URL, and kept when the target view is null.
     */
    private Bitmap mPreOneBitmap;
    private Bitmap mNextOneBitmap;

    public Bitmap getPreOneBitmap()
    {
        return mPreOneBitmap;
    }

    public Bitmap getNextOneBitmap()
    {
        return mNextOneBitmap;
    }

    /**
     * Each URL is written as the target view's tag before the async load. The callback applies the
     * bitmap only if the tag still equals that URL, so a load overtaken by a newer request for the
     * same view is dropped. An empty URL clears the cached bitmap but leaves the view's image as
     * it is.
     */
    public void preloadOffscreenAnchorAvatar(String preOneUrl, String nextOneUrl)
    {
        if (!TextUtils.isEmpty(preOneUrl))
        {
            final ImageView preOneImageView = getPreAnchorFaceBg();
            if (preOneImageView != null)
            {
                preOneImageView.setTag(preOneUrl);
                ImageLoaderHelper.getInstance().getBitmapWithoutImageView(mContext, preOneUrl, -1, -1, false, -1,
                        -1, new ImageLoaderHelper.SimpleBitmapListener()
                        {
                            @Override
                            public void getOriginalBitmap(Bitmap bitmap)
                            {
                                String tagUrl = (String) preOneImageView.getTag();

                                if (preOneUrl.equals(tagUrl))
                                {
                                    long start = System.currentTimeMillis();
                                    // The loaded bitmap is zoomed to 100 by 100 before the
                                    // conversion and blur, which keeps the blur cost small.
                                    mPreOneBitmap = ImageUtil.getBlurBitmap(getAlphaBitmap(ImageUtil.zoomBitmap
                                            (bitmap, 100, 100)), 11);
                                    preOneImageView.setImageBitmap(mPreOneBitmap);
                                    LogUtils.debug("vplog, preload costTime -> " + (System.currentTimeMillis() -
                                            start));
                                }
                            }
                        });
            }
        } else
        {
            mPreOneBitmap = null;
        }

        if (!TextUtils.isEmpty(nextOneUrl))
        {
            final ImageView nextOneImageView = getNextAnchorFaceBg();
            if (nextOneImageView != null)
            {
                nextOneImageView.setTag(nextOneUrl);
                ImageLoaderHelper.getInstance().getBitmapWithoutImageView(mContext, nextOneUrl, -1, -1, false, -1,
                        -1, new ImageLoaderHelper.SimpleBitmapListener()
                        {
                            @Override
                            public void getOriginalBitmap(Bitmap bitmap)
                            {
                                String tagUrl = (String) nextOneImageView.getTag();
                                if (nextOneUrl.equals(tagUrl))
                                {
                                    long start = System.currentTimeMillis();
                                    mNextOneBitmap = ImageUtil.getBlurBitmap(getAlphaBitmap(ImageUtil.zoomBitmap
                                            (bitmap, 100, 100)), 11);
                                    nextOneImageView.setImageBitmap(mNextOneBitmap);
                                    LogUtils.debug("vplog, preload costTime -> " + (System.currentTimeMillis() -
                                            start));
                                }
                            }
                        });
            }
        } else
        {
            mNextOneBitmap = null;
        }
    }

    private Bitmap getAlphaBitmap(Bitmap bitmap)
    {
        // Redraws the bitmap into ARGB_4444, which uses two bytes per pixel instead of four. A
        // 100×100 bitmap drops from 40,000 bytes in ARGB_8888 to 20,000.
        LogUtils.debug("vplog, getAlphaBitmap -> " + bitmap.getByteCount() / 1024f);
        long start = System.currentTimeMillis();
        Drawable drawable = new BitmapDrawable(ResourceUtils.getResource(), bitmap);
        Bitmap alphaBitmap = ImageUtil.drawableToBitmap(drawable, Bitmap.Config.ARGB_4444);
        LogUtils.debug("vplog, getAlphaBitmap costTime -> " + (System.currentTimeMillis() - start) + " - " + alphaBitmap.getConfig() + " - " + (alphaBitmap.getByteCount() / 1024f));

        return alphaBitmap;
    }

    private Bitmap getARGB4444Bitmap(Bitmap bitmap)
    {
        // Returns null for a null input, and also when the input is already ARGB_4444, rather than
        // returning the input.
        if (bitmap == null || bitmap.getConfig() == Bitmap.Config.ARGB_4444)
        {
            return null;
        }

        long start = System.currentTimeMillis();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        // Round-trips the bitmap through lossless PNG bytes so that the decode below can request
        // ARGB_4444. The quality value 100 has no effect for PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        options.inPreferredConfig = Bitmap.Config.ARGB_4444; // 默认是Bitmap.Config.ARGB_8888

        Bitmap argb4444Bitmap = BitmapFactory.decodeByteArray(bos.toByteArray(), 0, bos.size(), options);

        LogUtils.debug("vplog, getARGB4444Bitmap costTime -> " + (System.currentTimeMillis() - start) + "  " + argb4444Bitmap.getConfig());

        return argb4444Bitmap;
    }

    public ViewGroup getShowingContainer()
    {
        // Expects mCurTruePosition to be set. Java's % keeps the sign, so -1 would give index -1.
        return (ViewGroup) mCacheViews.get(getCachePos(mCurTruePosition));
    }

    public void setScrollable(boolean scrollable)
    {
        // With scrolling off, the pager stops handling and intercepting touches.
        mVerticalViewPager.setScrollable(scrollable);
    }

    public void setVerticalPageSelectedListener(VerticalPageSelectedListener l)
    {
        mVerticalPageSelectedListener = l;
    }

    /**
     * Selection is reported first, at selection time. The IDLE variant comes after the panel has
     * been moved and the scroll has settled.
     */
    public interface VerticalPageSelectedListener
    {
        void onVerticalPageSelected(int position);

        void onVerticalPageSelectedIDLE(int position);
    }

    // 移除当前显示页上多出的子view，再按新的房间列表重置所有缓存页
    public void listChangeNotify()
    {
        // This needs the model set by ready and a current position already recorded.
        ViewGroup viewGroup = getShowingContainer();
        if (viewGroup != null && viewGroup.getChildCount() == 3)
        {
            viewGroup.removeViewAt(2);
        }

        // Unlike ready, this rebuilds even when the model returns the same list object.
        mRoomList = mModel.getRoomList();
        mScrollAbility = getScrollAbility();

        resetAllToInitialState();

        mCurTruePosition = mVerticalViewPager.getCurrentItem();

        if (mScrollAbility)
        {
            setCurrentLivePanelView(mCurTruePosition, mLivePanelView);
        } else
        {
            // Uses the current item's container, the same as ready.
            FrameLayout container = (FrameLayout) mCacheViews.get(getCachePos(mCurTruePosition));
            container.getChildAt(0).setVisibility(View.GONE);
            container.addView(mLivePanelView);
        }
        LogUtils.debug("vplog, VerticalViewPager -> notifyDataSetChanged mScrollAbility -> " + mScrollAbility);
        notifyDataSetChanged();

        if (mScrollAbility)
        {
            preloadOffscreenAnchorAvatar(mModel.getPreAnchorFaceUrl(), mModel.getNextAnchorFaceUrl());
            // Scrolling is enabled only with two or more rooms, matching mScrollAbility.
            mVerticalViewPager.setScrollable(true);
        } else
        {
            mVerticalViewPager.setScrollable(false);
        }
    }

    /**
     * A lighter refresh than listChangeNotify: containers are not reset, the panel does not move
     * and no notifyDataSetChanged is sent. mLastCachePosition and the panel placement are kept;
     * only the list, the scroll flag, the position, the neighbour previews and touch scrolling are
     * refreshed.
     */
    public void listChange()
    {
        ViewGroup viewGroup = getShowingContainer();
        if (viewGroup != null && viewGroup.getChildCount() == 3)
        {
            viewGroup.removeViewAt(2);
        }

        mRoomList = mModel.getRoomList();
        mScrollAbility = getScrollAbility();

        mCurTruePosition = mVerticalViewPager.getCurrentItem();
        LogUtils.debug("vplog, VerticalViewPager -> listChange  mScrollAbility -> " + mScrollAbility);
        if (mScrollAbility)
        {
            preloadOffscreenAnchorAvatar(mModel.getPreAnchorFaceUrl(), mModel.getNextAnchorFaceUrl());
            mVerticalViewPager.setScrollable(true);
        } else
        {
            mVerticalViewPager.setScrollable(false);
        }
    }
}
