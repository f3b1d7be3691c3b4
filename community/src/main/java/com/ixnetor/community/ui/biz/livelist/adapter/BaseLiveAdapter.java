/*
 * Base adapter for live-room lists that fills each row's data binding with the room, its position
 * and the presenter, and then supplies the room's avatar as a bitmap. Avatars come from an LRU
 * cache sized from the device's available memory; on a miss the image loader fetches the picture,
 * which is turned into a 100x100 bitmap, cached under its URL and handed back through
 * BindCallBack. Subclasses supply layouts and view types; the bitmap may arrive synchronously on a
 * cache hit or later from the loader.
 */
package com.ixnetor.community.ui.biz.livelist.adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.community.BR;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.helper.LruImageCache;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;
import com.ixnetor.community.util.UiTool;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class BaseLiveAdapter extends BaseBindingAdapter {
    /**
     * The constructor stores the caller's list itself, so additions or removals made by the caller
     * show up here.
     */
    protected List<RoomEntity> mRoomList = new ArrayList<>();
    protected LruImageCache mImageCache;
    protected CommonPresenter presenter;
    // Avatar URL most recently requested for each binding, so late callbacks for recycled rows are dropped.
    private final Map<ViewDataBinding, String> mBoundUrls = new WeakHashMap<>();
    /**
     * Receives the avatar bitmap once it is available, either right away from the cache or later
     * from the loader.
     */
    public interface BindCallBack{
        void loadSuc(Bitmap bitmap);
    }
    public BaseLiveAdapter(CommonPresenter presenter , List<RoomEntity> mRoomList) {
        this.presenter = presenter;
        this.mRoomList = mRoomList;
        //获取系统当前可用内存
        ActivityManager activityManager = (ActivityManager)presenter.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        //设置图片缓存大小为可用内存的1/8
        mImageCache = new LruImageCache((int)(memoryInfo.availMem/8));
    }

    @Override
    public void onBindView(final ViewDataBinding binding, int position) {
        binding.setVariable(BR.room, mRoomList.get(position));
        binding.setVariable(BR.position, position);
        binding.setVariable(BR.presenter, presenter);
        final String url = UiTool.getSrcPic(mRoomList.get(position).getFaceimg());
        // The URL is recorded before loading starts so that even a synchronous cache hit passes
        // the check in the callback.
        mBoundUrls.put(binding, url);
        bindBitmap(YzApplication.context, url, new BindCallBack() {
            @Override
            public void loadSuc(Bitmap bitmap) {
                // If the binding has since been bound to another room, its recorded URL differs
                // and this result is dropped.
                if (TextUtils.equals(url, mBoundUrls.get(binding))) {
                    binding.setVariable(BR.bitmap, bitmap);
                }
            }
        });
    }

    protected void bindBitmap(final Context context,final String  url,final BindCallBack callBack) {
        // A cache hit calls back synchronously, inside onBindView.
        if( mImageCache.get(url) != null ) {
            callBack.loadSuc(mImageCache.get(url));
        }else {
            ImageLoaderHelper.getInstance().loadImageView(context,url, -1,new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                    Bitmap bitmap = null;
                    try {
                        // URLs containing either default gender icon name get a bundled
                        // placeholder decoded from resources instead of the downloaded drawable.
                        if( url.contains(ImageLoaderHelper.BOY_ICON ) || url.contains(ImageLoaderHelper.GIRL_ICON)) {
                            bitmap = BitmapFactory.decodeResource(context.getResources(),R.mipmap.enter_room_defualt_placeholder);
                        }else {
                            bitmap = ImageUtil.drawableToBitmap(resource,100,100,Bitmap.Config.ARGB_4444);
                        }
                        // The placeholder and the converted bitmap are both cached under the URL,
                        // so later binds of that room take the cache path.
                        mImageCache.put(url,bitmap);
                        callBack.loadSuc(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 100,100);
        }
    }
}
