/*
 * Adapts the single-live list for the newest tab as a two-column grid. Every row uses the
 * multi-column hot layout, whatever view type the base assigns, and covers are square. onBindView
 * sets the binding variables after super stores the row in resultsBean, then shows the offline
 * time only for user state 3.
 */
package com.ixnetor.community.ui.biz.singlelive.base.adapter;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.helper.UserStateHelper;
import com.ixnetor.community.BR;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ItemHotPrivateLiveLayoutForeignMultiColumnBinding;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract;

import java.util.List;

public class NewestSingleLiveAdapter extends SingleLiveBaseAdapter {

    public NewestSingleLiveAdapter(SingleLiveContract.Presenter presenter, List<RespSingleLiveBean.ResultsBean> mDataList) {
        super(presenter, mDataList);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Returns the same layout for both ON_LINE and OFF_LINE, so the two types differ only in
        // which recycling pool RecyclerView keeps them in.
        return  R.layout.item_hot_private_live_layout_foreign_multi_column;
    }

    @Override
    public BaseBindingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingAdapter.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        Drawable mDivider = ContextCompat.getDrawable(parent.getContext(), R.drawable.item_voice_live_recyclerview_divider_gray);
        // Removes three divider widths and then halves for two columns. For example, 1080px and a
        // 10px divider give (1080 - 30) / 2 = 525px, used for both height values.
        int imageLength = (ScreenUtils.getScreenWidth(parent.getContext()) - mDivider.getIntrinsicWidth() * (2+1)) / 2;
        ((ItemHotPrivateLiveLayoutForeignMultiColumnBinding) holder.binding).coverFace.getLayoutParams().height = imageLength ;
        ((ItemHotPrivateLiveLayoutForeignMultiColumnBinding) holder.binding).itemLayout.getLayoutParams().height = imageLength ;

        return holder;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        super.onBindView(binding, position);
        binding.setVariable(BR.presenter, presenter);
        binding.setVariable(BR.position, position);
        binding.setVariable(BR.data, mDataList.get(position));
        ItemHotPrivateLiveLayoutForeignMultiColumnBinding tempBinding = (ItemHotPrivateLiveLayoutForeignMultiColumnBinding) binding;
        // Reads resultsBean, which super.onBindView set to this row just above.
        if (UserStateHelper.instance().getUserState(
                resultsBean.getLiveState(),
                resultsBean.getVideoState(),
                resultsBean.getChatWith().getVideoSwitch())
                != 3) {
            tempBinding.offLineText.setVisibility(View.GONE);
        } else {
            tempBinding.offLineText.setText(resultsBean.getOfflineTime());
            tempBinding.offLineText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

}
