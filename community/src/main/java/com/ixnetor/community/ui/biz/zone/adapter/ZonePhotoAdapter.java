/*
 * Shows at most four photo URLs as image cells. When the list is null or empty, the adapter holds
 * a single empty string, which binds as an add-photo cell whose tap is reported through
 * AdapterItemClickListener. The constructor and refreshData apply the same truncation and
 * placeholder rule, and refreshData also redraws every cell. SpacesItemDecoration adds a fixed gap
 * to the right of each cell.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;

public class ZonePhotoAdapter extends RecyclerView.Adapter<ZonePhotoAdapter.MyViewHolder>
{


    /**
     * The adapter's own list, never reassigned. After construction or refresh it holds between one
     * and four entries.
     */
    private List<String> mPhotoUrl = new ArrayList<>();

    private Context mContext = null;
    private AdapterItemClickListener mItemClickListener;
    private final int MAX_PHOTO_COUNT = 4;

    public ZonePhotoAdapter(List<String> url, Context context)
    {
        if (url != null && url.size() > 0)
        {
            // The subList end is the smaller of the size and 4: six URLs keep indexes 0 to 3, and
            // three URLs keep all three. addAll copies those elements into this list.
            mPhotoUrl.addAll(url.subList(0, url.size() <= MAX_PHOTO_COUNT ? url.size() : MAX_PHOTO_COUNT));
        }
        else
        {
            // The empty string is the placeholder that onBindViewHolder turns into the add-photo
            // cell.
            mPhotoUrl.add("");
        }

        mContext = context;
    }

    public void setmItemClickListener(AdapterItemClickListener mItemClickListener)
    {
        this.mItemClickListener = mItemClickListener;
    }

    public void refreshData(List<String> dataList)
    {
        // Clearing first drops the old photos even when the new list is null or empty, leaving
        // only the placeholder.
        mPhotoUrl.clear();

        if (dataList != null && dataList.size() > 0)
        {
            mPhotoUrl.addAll(dataList.subList(0, dataList.size() <= MAX_PHOTO_COUNT ? dataList.size() : MAX_PHOTO_COUNT));
        }
        else
        {
            mPhotoUrl.add("");
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_zone_photo_wall, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        final String url = mPhotoUrl.get(position);
        // Real URLs load as middle-size images, and the empty placeholder takes the else branch.
        if (StringUtils.isNotEmpty(url))
        {
            ImageLoaderHelper.getInstance().showMiddleImage(UiTool.getSrcPic(url), holder.mPhotoView);
            // Photo cells report no taps; only the add-photo cell reaches the listener.
            holder.itemView.setClickable(false);
        }
        else
        {
            ImageLoaderHelper.getInstance().showLocalThumb(R.mipmap.zone_photo_add_icon, holder.mPhotoView,200,200);
            holder.mPhotoView.setLongClickable(false);
            // The lambda captures this bind's position and URL. The listener is checked at tap
            // time, so a listener set after binding still receives the click.
            holder.itemView.setOnClickListener(v -> {
                if (mItemClickListener != null)
                {
                    mItemClickListener.photoItemClick(position, url);
                }
            });

        }
    }

    @Override
    public int getItemCount()
    {
        return mPhotoUrl == null ? 0 : mPhotoUrl.size();
    }

    public interface AdapterItemClickListener
    {
        void photoItemClick(int pos, String url);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public YzImageView mPhotoView;

        public MyViewHolder(View itemView)
        {
            super(itemView);

            mPhotoView = itemView.findViewById(R.id.photo_view);
        }
    }



    /**
     * Adds spacing to the right of each item.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Gap in pixels.
         */
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the right edge gets the gap, and every item gets it, including the last.
            outRect.right = space;
        }
    }

}
