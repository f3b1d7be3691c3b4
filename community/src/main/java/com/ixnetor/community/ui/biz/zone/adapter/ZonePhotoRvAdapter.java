/*
 * Shows photo URLs in three-column cells. Each cell's height is set to a column width computed
 * from the screen width and the divider width. Non-empty URLs are prefixed with the photo host
 * from HostManager, loaded as big images and given a long-press handler; empty entries show an
 * add-photo icon. Taps on any cell and long-presses on photo cells go to ItemClickListener with
 * the position and the unprefixed URL.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtevo.dns.manager.HostManager;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

import java.util.List;

public class ZonePhotoRvAdapter extends RecyclerView.Adapter<ZonePhotoRvAdapter.MyViewHolder> implements View.OnClickListener
{

    private final int COLUMN_COUNT = 3;

    /**
     * The caller's list is held as given, not copied, so the caller's changes show once the
     * adapter is notified. A null list gives a count of zero.
     */
    private List<String> mPhotoUrl = null;
    private Context mContext = null;
    private ItemClickListener mItemClickListener;

    public ZonePhotoRvAdapter(List<String> url, Context context)
    {
        this.mPhotoUrl = url;
        this.mContext = context;
    }

    public void setmItemClickListener(ItemClickListener mItemClickListener)
    {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_zone_photo_wall, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        RecyclerView.LayoutParams paramsView = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        // The drawable is read only for its intrinsic width.
        Drawable divider = ResourceUtils.getDrawable(R.drawable.item_recyclerview_divider_newest_white);
        int dividerWidth = divider.getIntrinsicWidth();
        // The width holds one divider before, between and after the three columns, four in all.
        // For example, a 1080 px screen with 10 px dividers gives (1080 - 40) / 3 = 346, and
        // integer division drops any remainder.
        int withd = (ScreenUtils.getScreenWidth(parent.getContext()) - dividerWidth * (COLUMN_COUNT + 1)) / COLUMN_COUNT;
        paramsView.height = withd;

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position)
    {
        final String url = mPhotoUrl.get(position);
        String miniUrl = url;
        if (StringUtils.isNotEmpty(url))
        {
            // Only the loaded address carries the host prefix; url stays as given and is what the
            // listener receives.
            miniUrl = HostManager.getInstance().get().getPhoto() + miniUrl;
            ImageLoaderHelper.getInstance().showBigImage(miniUrl, holder.mPhotoView);
            holder.mPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemClickListener != null)
                    {
                        mItemClickListener.itemLongClick(position, url);
                    }
                    // Returning true consumes the long press, so the tap listener set below does
                    // not also fire when the finger lifts.
                    return true;
                }
            });
        }
        else
        {
            ImageLoaderHelper.getInstance().showLocalThumb(R.mipmap.icon_add_photo, holder.mPhotoView,200,200);
            // Placeholder cells get no long-press behaviour.
            holder.mPhotoView.setLongClickable(false);
        }

        // Every cell gets the tap listener, including the placeholder, whose reported url is the
        // empty string.
        holder.mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null)
                {
                    mItemClickListener.itemClick(position, url);
                }
            }
        });


    }

    @Override
    public int getItemCount()
    {
        return mPhotoUrl == null ? 0 : mPhotoUrl.size();
    }

    @Override
    public void onClick(View v)
    {
    }

    public interface ItemClickListener
    {
        void itemClick(int pos, String url);

        void itemLongClick(int pos, String url);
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

}
