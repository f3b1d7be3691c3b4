/*
 * Adapts the single-live list for the hot tab in one or more columns. mColumn, set through
 * setmColumn, picks the multi-column layout when it is above 1 and the single-column layout
 * otherwise, the same for every row. onCreateViewHolder sizes covers from the screen width, and
 * onBindView fills the binding variables and the offline-time label from resultsBean.
 * onBindViewHolder then loads the cover image and, for multi-column rows, the state animation,
 * colour and text from the presenter. State 3 is the case that shows the offline time and skips
 * the animation.
 */
package com.ixnetor.community.ui.biz.singlelive.base.adapter;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.helper.UserStateHelper;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.BR;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ItemHotPrivateLiveLayoutForeignBinding;
import com.ixnetor.community.databinding.ItemHotPrivateLiveLayoutForeignMultiColumnBinding;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract;
import com.ixnetor.community.util.UiTool;

import java.util.List;

public class HotSingleLiveAdapter extends SingleLiveBaseAdapter {
    private final int SINGLE_COLUMN_TYPE=1;
    private final int MULTI_COLUMN_TYPE=2;

    /**
     * Defaults to 0, which isMultiColumn treats as single column. The multi-column sizing divides
     * by it only when it is above 1, so that division never sees zero.
     */
    protected int mColumn;

    public HotSingleLiveAdapter(SingleLiveContract.Presenter presenter, List<RespSingleLiveBean.ResultsBean> mDataList) {
        super(presenter, mDataList);

    }

    public void setmColumn(int mColumn) {
        this.mColumn = mColumn;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return viewType == SINGLE_COLUMN_TYPE ? R.layout.item_hot_private_live_layout_foreign : R.layout.item_hot_private_live_layout_foreign_multi_column;
    }

    @Override
    public int getItemViewType(int position) {
        // Replaces the base's online/offline typing, so here the view type depends only on mColumn
        // and not on the row's state.
        return isMultiColumn() ? MULTI_COLUMN_TYPE : SINGLE_COLUMN_TYPE;
    }

    protected boolean isMultiColumn() {
        return mColumn > 1;
    }

    @Override
    public BaseBindingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingAdapter.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (viewType == MULTI_COLUMN_TYPE) {
            Drawable mDivider = ContextCompat.getDrawable(parent.getContext(), R.drawable.item_recyclerview_divider_newest_white);
            // Splits the screen width into mColumn cells after removing mColumn - 1 divider
            // widths. For example, 1080px, a 2px divider and 2 columns give (1080 - 2) / 2 = 539,
            // so the height becomes (int) (539 * 1.23) = 662.
            int imageLength = (ScreenUtils.getScreenWidth(parent.getContext()) - mDivider.getIntrinsicWidth() * (mColumn - 1)) / mColumn;
            ((ItemHotPrivateLiveLayoutForeignMultiColumnBinding) holder.binding).coverFace.getLayoutParams().height = (int) (imageLength * 1.23);
            ((ItemHotPrivateLiveLayoutForeignMultiColumnBinding) holder.binding).itemLayout.getLayoutParams().height = (int) (imageLength * 1.23);
        } else if (viewType == SINGLE_COLUMN_TYPE) {
            // Single-column covers are square: screen width less 8dp on each side.
            int imageLength = ScreenUtils.getScreenWidth(parent.getContext()) - DensityUtil.dip2px(parent.getContext(), 8) * 2;
            ((ItemHotPrivateLiveLayoutForeignBinding) holder.binding).coverFace.getLayoutParams().height = imageLength;
            ((ItemHotPrivateLiveLayoutForeignBinding) holder.binding).itemLayout.getLayoutParams().height = imageLength;
        }

        return holder;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        super.onBindView(binding, position);

        binding.setVariable(BR.presenter, presenter);
        binding.setVariable(BR.position, position);
        binding.setVariable(BR.data, mDataList.get(position));
        binding.setVariable(BR.userstatehelper, UserStateHelper.instance());
        // Casts by the current mColumn rather than by the binding's class, so the holder's layout
        // has to match the column count in effect when it is bound.
        if (isMultiColumn()) {
            ItemHotPrivateLiveLayoutForeignMultiColumnBinding tempBinding = (ItemHotPrivateLiveLayoutForeignMultiColumnBinding) binding;
            bindItemVIew(tempBinding);
        } else {
            ItemHotPrivateLiveLayoutForeignBinding tempBinding = (ItemHotPrivateLiveLayoutForeignBinding) binding;
            bindItemVIew(tempBinding);
        }

    }

    @Override
    public void onBindViewHolder(BaseBindingAdapter.ViewHolder holder, int position) {
        // Tells the bindings apart by class. The multi-column branch reads resultsBean, which is
        // the row that onBindView last stored.
        super.onBindViewHolder(holder, position);
        YzImageView coverFace;
        if (holder.binding instanceof ItemHotPrivateLiveLayoutForeignBinding) {
            ItemHotPrivateLiveLayoutForeignBinding tempBinding = (ItemHotPrivateLiveLayoutForeignBinding) holder.binding;
            coverFace = tempBinding.coverFace;
        } else {
            ItemHotPrivateLiveLayoutForeignMultiColumnBinding tempBinding = (ItemHotPrivateLiveLayoutForeignMultiColumnBinding) holder.binding;
            coverFace = tempBinding.coverFace;
            //动画
            if (UserStateHelper.instance().getUserState(resultsBean.getLiveState(), resultsBean.getVideoState(), resultsBean.getChatWith().getVideoSwitch()) != 3) {
                tempBinding.yztvAnim.setImageResource(presenter.getStateAnim(UserStateHelper.instance().getUserState(resultsBean.getLiveState(), resultsBean.getVideoState(), resultsBean.getChatWith().getVideoSwitch())));
                // This cast holds only if the presenter's resource for the state is an
                // AnimationDrawable.
                AnimationDrawable animationDrawable = (AnimationDrawable) tempBinding.yztvAnim.getDrawable();
                animationDrawable.start();
            }
            //文本颜色
            tempBinding.yztvAnchorState.setTextColor(presenter.getStateColor(UserStateHelper.instance().getUserState(resultsBean.getLiveState(), resultsBean.getVideoState(), resultsBean.getChatWith().getVideoSwitch())));
            tempBinding.yztvAnchorState.setText(presenter.getStateText(UserStateHelper.instance().getUserState(resultsBean.getLiveState(), resultsBean.getVideoState(), resultsBean.getChatWith().getVideoSwitch())));
        }
        // The cover's layout size, set in onCreateViewHolder, is the target size passed to the
        // image loader.
        int width = coverFace.getLayoutParams().width;
        int height = coverFace.getLayoutParams().height;
        String url = mDataList.get(position).getFace();
        // Default boy or girl icon URLs load no remote picture and show the small avatar
        // placeholder. Other URLs go through UiTool.getSrcPic with the face placeholder.
        if (url.contains(ImageLoaderHelper.BOY_ICON) || url.contains(ImageLoaderHelper.GIRL_ICON)) {
            ImageLoaderHelper.getInstance().showFixImage("", coverFace,
                    width, height,
                    R.mipmap.square_header_avatar_placeholder_small);
        } else {
            ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(mDataList.get(position).getFace()), coverFace,
                    width, height,
                    R.mipmap.icon_placeholder_face);
        }
    }

    /**
     * Hides the offline-time label unless the user state is 3, in which case it shows
     * resultsBean's offline time. The overload below does the same for the single-column binding.
     */
    private void bindItemVIew(ItemHotPrivateLiveLayoutForeignMultiColumnBinding tempBinding) {
        if (UserStateHelper.instance().getUserState(resultsBean.getLiveState(), resultsBean.getVideoState(), resultsBean.getChatWith().getVideoSwitch()) != 3) {
            tempBinding.offLineText.setVisibility(View.GONE);
        } else {
            tempBinding.offLineText.setVisibility(View.VISIBLE);
            tempBinding.offLineText.setText(resultsBean.getOfflineTime());
        }
    }

    private void bindItemVIew(ItemHotPrivateLiveLayoutForeignBinding tempBinding) {
        if (UserStateHelper.instance().getUserState(resultsBean.getLiveState(), resultsBean.getVideoState(), resultsBean.getChatWith().getVideoSwitch()) != 3) {
            tempBinding.offLineText.setVisibility(View.GONE);
        } else {
            tempBinding.offLineText.setVisibility(View.VISIBLE);
            tempBinding.offLineText.setText(resultsBean.getOfflineTime());
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

}
