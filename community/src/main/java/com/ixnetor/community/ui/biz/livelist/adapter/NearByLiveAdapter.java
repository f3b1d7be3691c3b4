/*
 * Shows nearby rooms as a grid whose column count is fixed when the adapter is built. Each holder
 * is sized once from the screen width, the divider width and the column count. Each bind writes
 * the distance label and the sex and age view, and requests the cover bitmap through the base
 * adapter's bindBitmap. A weak map from binding to room makes sure that a bitmap arriving late is
 * applied only to the holder that still shows its room. The static isNew binding adapter decides
 * whether the newcomer badge is visible.
 */
package com.ixnetor.community.ui.biz.livelist.adapter;

import android.databinding.BindingAdapter;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.BR;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.ItemNearbyLiveRecyclerviewBinding;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;
import com.ixnetor.community.util.UiTool;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 附近的人
 */
public class NearByLiveAdapter extends BaseLiveAdapter {

    /**
     * Number of grid columns, used as a divisor when sizing holders.
     */
    private int mColumnCount;//列数

    /**
     * Records which room each binding currently shows. It is weakly keyed so that discarded
     * bindings do not keep their room alive.
     */
    private final Map<ViewDataBinding, RoomEntity> mBoundRooms = new WeakHashMap<>();

    public NearByLiveAdapter(List<RoomEntity> roomEntities, int column, CommonPresenter presenter) {
        super(presenter, roomEntities);
        this.mRoomList = roomEntities;
        this.mColumnCount = column;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        Drawable mDivider = ContextCompat.getDrawable(parent.getContext(), R.drawable.item_recyclerview_divider_newest);
        // There is one divider on each side of every column, so cols + 1 dividers in total. For
        // example, 1080 px, a 20 px divider and 3 columns give (1080 - 80) / 3 = 333 px after
        // integer division.
        int width = (ScreenUtils.getScreenWidth(parent.getContext()) - mDivider.getIntrinsicWidth() * (mColumnCount + 1)) / mColumnCount;
        // The row is 30 dp taller than the square image, which leaves room for the text below it.
        int height = width + DensityUtil.dip2px(parent.getContext(), 30);
        viewHolder.binding.getRoot().getLayoutParams().height = height;
        ((ItemNearbyLiveRecyclerviewBinding) viewHolder.binding).itemImageview.getLayoutParams().height = width;
        return viewHolder;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_nearby_live_recyclerview;
    }

    @Override
    public void onBindView(final ViewDataBinding binding, final int position) {
        super.onBindView(binding, position);
        // The distance is divided by 1000 and shown with two decimals. For example, 1234 becomes
        // 1.234, which is formatted as "1.23km".
        double temp = new Double(mRoomList.get(position).getDistance()) / 1000;
        DecimalFormat fnum = new DecimalFormat("##0.00");
        String disStr = fnum.format(temp);//格式化距离
        ((ItemNearbyLiveRecyclerviewBinding) binding).disTv.setText(disStr + "km");
        final RoomEntity roomEntity = mRoomList.get(position);
        // Must be recorded before bindBitmap is called, because the callback compares against this
        // entry.
        mBoundRooms.put(binding, roomEntity);
        //设置图片
        bindBitmap(YzApplication.context, UiTool.getSrcPic(roomEntity.getFaceimg()), new BindCallBack() {
            @Override
            public void loadSuc(Bitmap bitmap) {
                // Fires whenever the load finishes, which may be after this holder is rebound to
                // another position; the bitmap is only applied while the holder still shows this room.
                if (mBoundRooms.get(binding) == roomEntity) {
                    binding.setVariable(BR.bitmap, bitmap);
                }
            }
        });
        ((ItemNearbyLiveRecyclerviewBinding) binding).sexAgeView.setSex(roomEntity.getSex(),roomEntity.getAge());
    }

    @Override
    public int getItemCount() {
        return mRoomList == null ? 0 : mRoomList.size();
    }

    /**
     * 判断是否有MC或者新秀
     * 有MC就不显示新秀标签
     * 没有MC就判断是否是新秀
     * @param imageView
     * @param roomEntity
     */
    @BindingAdapter("isNew")
    public static void isNew(YzImageView imageView, RoomEntity roomEntity) {
        // A null room leaves the badge's visibility unchanged.
        if (roomEntity != null) {
            // A room with an MC always hides the newcomer badge. Otherwise the badge shows only
            // when getIsNew() is 1. INVISIBLE keeps the badge's space in the layout.
            if (roomEntity.getHaveMC() == 1) {
                imageView.setVisibility(View.INVISIBLE);
            } else {
                if (1 == roomEntity.getIsNew())
                    imageView.setVisibility(View.VISIBLE);
                else
                    imageView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
