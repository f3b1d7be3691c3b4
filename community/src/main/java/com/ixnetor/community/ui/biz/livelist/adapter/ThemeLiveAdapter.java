/*
 * Shows the rooms of a theme as a grid of square cells. It keeps its own room list and presenter,
 * and builds its own bitmap cache, with a size based on available memory, when it is constructed.
 * onBindView sets the room, position and presenter data-binding variables and requests a 100x100
 * cover bitmap through bindBitmap. bindBitmap returns a cached bitmap straight away or loads,
 * converts and caches one. A weak map holds the latest callback for each binding so that a stale
 * load cannot overwrite a rebound holder. onBindViewHolder also loads the face image directly into
 * the item image view.
 */
package com.ixnetor.community.ui.biz.livelist.adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.community.BR;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.ItemThemeLiveRecyclerviewBinding;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.helper.LruImageCache;
import com.ixnetor.community.ui.biz.livelist.presenter.ThemeLivePresenter;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Extends BaseBindingAdapter directly, so it holds its own list, presenter and bitmap-loading code
 * rather than inheriting them.
 */
public class ThemeLiveAdapter extends BaseBindingAdapter {
    private List<RoomEntity> mRoomList = new ArrayList<>();//房间集合
    private int mColumnCount;//列数
    private LruImageCache mImageCache;
    private ThemeLivePresenter mPresenter;
    /**
     * Holds the newest callback for each binding. An older callback that finishes later no longer
     * matches and is ignored.
     */
    private final Map<ViewDataBinding, BindCallBack> mBoundCallbacks = new WeakHashMap<>();

    public ThemeLiveAdapter(List<RoomEntity> roomEntities, int column, ThemeLivePresenter presenter) {
        this.mRoomList = roomEntities;
        this.mColumnCount = column;
        this.mPresenter = presenter;
        // The presenter's context must be available at construction so that the memory figure can
        // be read.
        ActivityManager activityManager = (ActivityManager) presenter.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(
                info);
        // cache sized to an eighth of the available memory
        mImageCache = new LruImageCache((int) (info.availMem / 8L));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        Drawable mDivider = ContextCompat.getDrawable(parent.getContext(), R.drawable.item_recyclerview_divider_newest2);
        // Dividers sit only between columns, so there are cols - 1 of them. For example, 1080 px,
        // a 6 px divider and 2 columns give (1080 - 6) / 2 = 537 px.
        int width = (ScreenUtils.getScreenWidth(parent.getContext()) - mDivider.getIntrinsicWidth() * (mColumnCount-1) ) / mColumnCount;
        int height = width;
        viewHolder.binding.getRoot().getLayoutParams().height = height;
        ((ItemThemeLiveRecyclerviewBinding)viewHolder.binding).itemImageview.getLayoutParams().height = width;
        return viewHolder;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_theme_live_recyclerview;
    }

    @Override
    public void onBindView(final ViewDataBinding binding, final int position) {
        binding.setVariable(BR.room, mRoomList.get(position));
        binding.setVariable(BR.position, position);
        binding.setVariable(BR.presenter, mPresenter);
        //设置图片
        BindCallBack callBack = new BindCallBack() {
            @Override
            public void loadSuc(Bitmap bitmap) {
                // Can run after the holder has been recycled to another position, so only the
                // latest bind of this holder may set its bitmap.
                if (mBoundCallbacks.get(binding) == this) {
                    binding.setVariable(BR.bitmap, bitmap);
                }
            }
        };
        // Registered before bindBitmap because a cache hit calls loadSuc synchronously. Without
        // this step, the identity check above would reject the cached bitmap.
        mBoundCallbacks.put(binding, callBack);
        bindBitmap(YzApplication.context, UiTool.getSrcPic(mRoomList.get(position).getFaceimg()), callBack);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemThemeLiveRecyclerviewBinding tempBinding = (ItemThemeLiveRecyclerviewBinding) holder.binding;
        String url = mRoomList.get(position).getFaceimg();
        int width = tempBinding.itemImageview.getLayoutParams().width;
        int height = tempBinding.itemImageview.getLayoutParams().height;
        // Rooms whose face URL contains the boy or girl icon marker show the small avatar
        // placeholder, and their URL is not fetched.
        if (url.contains(ImageLoaderHelper.BOY_ICON) || url.contains(ImageLoaderHelper.GIRL_ICON)) {
            ImageLoaderHelper.getInstance().showFixImage("", tempBinding.itemImageview, width, height,R.mipmap.square_header_avatar_placeholder_small);
        }else {
            ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(url),tempBinding.itemImageview,width,height,R.mipmap.icon_placeholder_face);
        }
    }

    @Override
    public int getItemCount() {
        return mRoomList == null ? 0 : mRoomList.size();
    }


    /**
     * The URL is the cache key, so rooms that share a face URL share one bitmap. On a hit, the
     * callback runs on the calling thread before this method returns. On a miss, it runs when the
     * load finishes.
     */
    private void bindBitmap(final Context context, final String url, final BindCallBack callBack) {
        if (mImageCache.get(url) != null) {
            callBack.loadSuc(mImageCache.get(url));
        } else {
            ImageLoaderHelper.getInstance().loadImageView(context, url, -1, new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                    try {
                        Bitmap bitmap;
                        // For default boy or girl icons, the loaded drawable is discarded and a
                        // bundled placeholder is decoded instead. That placeholder is still cached
                        // under the URL.
                        if (url.contains(ImageLoaderHelper.BOY_ICON) || url.contains(ImageLoaderHelper.GIRL_ICON)) {
                            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.enter_room_defualt_placeholder);
                        } else {
                            // Converts the loaded drawable to a 100x100 bitmap in ARGB_4444, which
                            // uses 2 bytes per pixel, to keep cached entries small.
                            bitmap = ImageUtil.drawableToBitmap(resource, 100, 100, Bitmap.Config.ARGB_4444);
                        }
                        // The bitmap is cached before the callback runs, so later binds of the
                        // same URL take the synchronous path.
                        mImageCache.put(url, bitmap);
                        callBack.loadSuc(bitmap);
                    } catch (Exception e) {
                        // If decoding fails, nothing is cached and the callback is never called,
                        // so the next bind for this URL tries the load again.
                        e.printStackTrace();
                    }


                }
            }, 100, 100);
        }
    }

       /**
        * Receives the bitmap when it is ready. It may be called synchronously or later, once the
        * load finishes.
        */
       public interface BindCallBack {
        void loadSuc(Bitmap bitmap);
    }
}
