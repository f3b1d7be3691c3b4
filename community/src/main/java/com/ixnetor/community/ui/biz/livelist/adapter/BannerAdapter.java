/*
 * A pager adapter for a banner strip that makes a short list of images page as if endless.
 * getCount reports 2000 pages per banner, and instantiateItem maps each page back to a banner with
 * a modulo before inflating the item layout, sizing the image to the screen width at a 4:1 ratio
 * and loading the banner's picture into it.
 */
package com.ixnetor.community.ui.biz.livelist.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.lib_level_util.entity.BannerHotData;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {


    private int mWidth;
    /**
     * The adapter keeps its own list; both the constructor and refreshData copy entries into it
     * rather than keeping the caller's list.
     */
    private List<BannerHotData.BannerData> mData = new ArrayList<>();
    private Context context;

    public BannerAdapter(List<BannerHotData.BannerData> mData, Context context) {
        this.mData.addAll(mData);
        this.context = context;
        mWidth = ScreenUtils.getScreenWidth(context);
    }

    /**
     * A null list leaves the current banners in place, and nothing here notifies the pager of the
     * change.
     */
    public void refreshData(List<BannerHotData.BannerData> mData) {
        if ( mData != null ){
            this.mData.clear();
            this.mData.addAll(mData);
        }
    }

    @Override
    public int getCount() {
        // The list is never null, so an empty list gives 0 pages; three banners give 6000 pages.
        return mData == null ? 0 : mData.size()* 2000;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: with three banners, page 4001 maps to banner 2 (4001 % 3).
        final int positionTemp = position % mData.size();
        View view = LayoutInflater.from(context).inflate(R.layout.view_banner_listview_item_view, null);
        YzImageView mImageView = view.findViewById(R.id.banner_item_pic_iv);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
        layoutParams.width = mWidth;
        // The height is a quarter of the screen width, e.g. 1080 wide gives 270 high, and the same
        // size is passed to the image loader.
        layoutParams.height = layoutParams.width / 4;
        loadPicResources(positionTemp, mImageView);
        container.addView(view);
        return view;
    }

    private void loadPicResources(int position, YzImageView mImageView) {
        ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(mData.get(position).getImgurl()), mImageView, mWidth, mWidth / 4, -1);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-create every page after a data-set change, so
        // refreshed banners are redrawn.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }
}
