/*
 * One row of a system message: an optional icon, a title and content text inflated from
 * ixnetor_msg_bottom_content_item_view, with setters that store each value and push it to the
 * child view. Title widths can be measured with getTitleItemWidth and imposed with
 * setTitleItemWidth. Icons given by URL go through three tiers: a per-view map of soft references,
 * a scaled decode of a file in the shared image-loader directory, and finally a network load whose
 * result is saved to that file, decoded again and cached. Icons given as drawable resources go
 * straight to Glide.
 */
package com.ixnetor.community.ui.widget.yazhaimsg;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.util.StorageUtils;
import com.ixnetor.community.util.UiTool;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class IxneTorSysMsgItemView extends LinearLayout {
    private TextView mItemContent;
    private TextView mItemTitle;
    private YzImageView ivIcon;
    private CharSequence title;
    private String iconUrl;
    private CharSequence content;
    /**
     * Fixed pixel width for the title, set through setTitleItemWidth; while it is 0 the layout
     * decides the width.
     */
    private int titleItemWidth;

    public IxneTorSysMsgItemView(Context context) {
        this(context, null);
    }

    public IxneTorSysMsgItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.ixnetor_msg_bottom_content_item_view, this, true);
        mItemTitle = layout.findViewById(R.id.item_title);
        mItemContent = layout.findViewById(R.id.item_content);
        ivIcon = layout.findViewById(R.id.iv_icon);
        if (titleItemWidth > 0) {
            mItemTitle.setWidth(titleItemWidth);
        }
    }

    /**
     * Stores the width and applies it to the title at once through TextView.setWidth, which fixes
     * both the minimum and maximum width in pixels.
     */
    public void setTitleItemWidth(int titleItemWidth) {
        this.titleItemWidth = titleItemWidth;
        mItemTitle.setWidth(titleItemWidth);
    }

    /**
     * Returns the pixel width of the trimmed title text in its current paint, rounded up, or 0
     * when the title is not VISIBLE. For example, a measured width of 57.2 gives 58. Padding is
     * not included.
     */
    public int getTitleItemWidth() {
        int titleItemWidth = 0;
        if (mItemTitle != null && mItemTitle.getVisibility() == VISIBLE) {
            String text = mItemTitle.getText().toString().trim();
            TextPaint paint = mItemTitle.getPaint();
            titleItemWidth = (int) Math.ceil(paint.measureText(text));
        }
        return titleItemWidth;
    }

    public void setContentTextColor(@ColorInt int color) {
        mItemContent.setTextColor(color);
    }

    public void setTitleTextColor(@ColorInt int color) {
        mItemTitle.setTextColor(color);
    }

    public void setIconVisibility(int visibility) {
        ivIcon.setVisibility(visibility);
    }

    public void setTitleVisibility(int visibility) {
        mItemTitle.setVisibility(visibility);
    }

    public void settitle(CharSequence title) {
        this.title = title;
        mItemTitle.setText(title);
    }

    public void setIcon(String iconUrl) {
        this.iconUrl = iconUrl;
        showIcon(ivIcon, iconUrl);
    }

    public void setIcon(@DrawableRes int iconRes) {
        showIcon(ivIcon, iconRes);
    }

    public void setContent(CharSequence content) {
        this.content = content;
        mItemContent.setText(content);
    }


    /**
     * Soft references let the system reclaim icon bitmaps under memory pressure, and a cleared
     * entry falls through to the disk path. The map belongs to this view instance, so other rows
     * do not share it.
     */
    private Map<String, SoftReference<Bitmap>> iconCache = new HashMap<>();

    private void showIcon(ImageView iconIv, String iconUri) {
        //优先使用内存缓存
        Bitmap iconB = null;
        SoftReference<Bitmap> reference = iconCache.get(iconUri);
        if (reference != null) {
            iconB = reference.get();
        }
        if (iconB != null) {
            iconIv.setImageBitmap(iconB);
        } else {
            final String path = StorageUtils.getCommonDir(StorageUtils.CommonDirType.COMMON_UNI_IMAGE_LOADER).getPath();
            // The disk copy is named by prefixing the URI with an underscore inside the shared
            // directory, the same name that the download callback saves under.
            final String iconPath = path + File.separator + "_" + iconUri;
            iconB = ImageUtil.decodeBitmapFromFile(YzApplication.context.getResources(), iconPath,
                    DensityUtil.dip2px(iconIv.getContext(), 35.0F), DensityUtil.dip2px(25.0F), Bitmap.Config.RGB_565, 320);
            // No readable file exists, so the original image is fetched by URL, and the icon is
            // only set later inside the listener callback.
            if (iconB == null) {//本地不存在重新去原图
                ImageLoaderHelper.getInstance().getBitmapWithoutImageView(iconIv.getContext(), UiTool.getSrcPic(iconUri), -1, -1,
                        false, -1, -1, new ImageLoaderHelper.SimpleBitmapListener() {
                            @Override
                            public void getOriginalBitmap(Bitmap bitmap) {
                                super.getOriginalBitmap(bitmap);
                                // A null bitmap or a failed save leaves the icon unchanged and
                                // caches nothing, so the next setIcon call with this URI tries the
                                // download again.
                                if (null != bitmap) {
                                    boolean result = ImageUtil.saveBitmap(path, "_" + iconUri, bitmap, 100);
                                    if (result) {
                                        // Decoding the saved file instead of using the downloaded
                                        // bitmap gives the same scaled RGB_565 result as a disk
                                        // hit.
                                        Bitmap iconBitmap = ImageUtil.decodeBitmapFromFile(YzApplication.context.getResources(), iconPath,
                                                DensityUtil.dip2px(iconIv.getContext(), 35.0F), DensityUtil.dip2px(25.0F), Bitmap.Config.RGB_565, 320);
                                        iconIv.setImageBitmap(iconBitmap);//这个不回收
                                        iconCache.put(iconUri, new SoftReference<>(iconBitmap));//内存加载
                                    }
                                }
                            }
                        });
            } else {
                iconIv.setImageBitmap(iconB);//这个不回收
                iconCache.put(iconUri, new SoftReference<Bitmap>(iconB));//内存加载
            }
        }
    }

    private void showIcon(ImageView iconIv, int iconRes) {
        // Resource icons skip the soft-reference map and the file directory and rely on Glide's
        // own caches.
        Glide.with(getContext()).load(iconRes).diskCacheStrategy(DiskCacheStrategy.ALL).into(iconIv);
    }


}
