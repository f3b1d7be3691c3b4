/*
 * Feeds a three-column grid of recommended anchors, sizing each cell from the screen width and
 * letting the user toggle a selection on each anchor. The constructor computes the cell width
 * once. onCreateViewHolder uses it to size the square avatar area and the cell height, and
 * onBindView binds the entity and position and wires the toggle. Selected entities are held in a
 * set that outlives rebinds and setNewData. Each toggle is reported to the ItemOnclickListener
 * together with the new state.
 */
package com.ixnetor.community.ui.biz.other.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.BR;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ItemAnchorReconmmendGridviewViewBinding;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/***
 * 直播推荐adapter
 */
public class AnchorReconmmendAdapter extends BaseBindingAdapter {

    private List<HomePageRoomDataBean.RecommendEntity> mDataList = new ArrayList<>();
    /**
     * Selection is keyed by entity equality, so a list entry shows as selected whenever an equal
     * entity was toggled on earlier, even after setNewData.
     */
    private final Set<HomePageRoomDataBean.RecommendEntity> mSelectedSet = new HashSet<>();
    private int mItemWidht = 0;// 每一个item的宽度，已减去分割线
    private final float FACTOR = 0.9f;//item头像占整个item的比例
    private Context mContext;

    public AnchorReconmmendAdapter(Context mContext, List<HomePageRoomDataBean.RecommendEntity> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        int width = ContextCompat.getDrawable(mContext, R.drawable.item_recyclerview_divider_care_anchor).getIntrinsicWidth();
        // Three cells share the width left after four dividers, one at each edge and two between
        // cells. For example, a 1080 px screen with 6 px dividers gives (1080 - 24) / 3 = 352 px.
        mItemWidht = (ScreenUtils.getScreenWidth(mContext) - width * 4) / 3;
    }

    private ItemOnclickListener itemOnclickListener;

    public void setItemOnclickListener(ItemOnclickListener itemOnclickListener) {
        this.itemOnclickListener = itemOnclickListener;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_anchor_reconmmend_gridview_view;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        ItemAnchorReconmmendGridviewViewBinding tempBindind = (ItemAnchorReconmmendGridviewViewBinding) viewHolder.binding;

        // 内部宽高为*0.9f，再加25dp底部文字高度
        int avatarWidth = ((int) ((float) mItemWidht * FACTOR));

        // With the 352 px cell the square avatar area is (int)(352 * 0.9) = 316 px, and the cell
        // height set below adds 25 dp for the caption.
        tempBindind.headerLayout.getLayoutParams().height = avatarWidth;
        tempBindind.headerLayout.getLayoutParams().width = avatarWidth;

        viewHolder.binding.getRoot().getLayoutParams().height = DensityUtil.dip2px(parent.getContext(), 25) + avatarWidth;

        return viewHolder;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {

        binding.setVariable(BR.anchor, mDataList.get(position));
        binding.setVariable(BR.position, position);

        ItemAnchorReconmmendGridviewViewBinding tempBindind = (ItemAnchorReconmmendGridviewViewBinding) binding;
        ImageView selectBtn = tempBindind.headerLayout.findViewById(R.id.select_btn);
        // The tag and icon are reset from the set on every bind, because a recycled view still
        // carries the previous item's tag and image.
        boolean selected = mSelectedSet.contains(mDataList.get(position));
        selectBtn.setTag(selected ? "1" : "0");
        selectBtn.setImageResource(selected ? R.mipmap.anchor_selected : R.mipmap.anchor_un_selected);
        // The click handler is attached only if a listener was set before this bind; a listener
        // set later applies as rows are rebound.
        if (itemOnclickListener != null) {
            tempBindind.headerLayout.setOnClickListener(v -> {
                ImageView checkBox = v.findViewById(R.id.select_btn);
                // The selection state is kept per item and copied into the view's tag on bind;
                // a tag other than "1", including null, counts as unselected.
                String tag = (String) checkBox.getTag();
                boolean isCheck = true;
                // Flips the state held in the tag, updates the set and icon to match, then reports
                // the new state. For example, a tag of "1" becomes "0", the entity leaves the set
                // and isCheck is false.
                if ("1".equals(tag)) {// 1 为被选中
                    isCheck = false;
                    mSelectedSet.remove(mDataList.get(position));
                    checkBox.setTag("0");
                    checkBox.setImageResource(R.mipmap.anchor_un_selected);
                } else {
                    isCheck = true;
                    mSelectedSet.add(mDataList.get(position));
                    checkBox.setTag("1");
                    checkBox.setImageResource(R.mipmap.anchor_selected);
                }

                itemOnclickListener.selectAnchor(position, isCheck, mDataList.get(position));
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list, which either the constructor or setNewData can store, gives an empty grid.
        return mDataList != null ? mDataList.size() : 0;
    }


    public void setNewData(List<HomePageRoomDataBean.RecommendEntity> mDataList) {
        // Replaces the list reference without copying it and without clearing the selected set.
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }


    public interface ItemOnclickListener {
        /**
         * @param position item的位置
         * @param isCheck  是否被选中
         * @param entity   被点击的主播数据
         */
        void selectAnchor(int position, boolean isCheck, HomePageRoomDataBean.RecommendEntity entity);
    }
}
