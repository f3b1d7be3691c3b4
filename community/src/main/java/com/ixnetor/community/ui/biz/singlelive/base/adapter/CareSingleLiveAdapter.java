/*
 * Adapts the single-live list for the care tab. Rows whose user state is 3 use an offline layout
 * and all others use an online layout; SingleLiveBaseAdapter.getItemViewType makes that choice.
 * onCreateViewHolder makes online covers square, and onBindView fills the data-binding variables
 * after super has stored the row in resultsBean. Offline rows also show their offline time, plus a
 * top divider when the row above has a state other than -1.
 */
package com.ixnetor.community.ui.biz.singlelive.base.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.helper.UserStateHelper;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.BR;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ItemCarePrivateLiveLayoutOnlineBinding;
import com.ixnetor.community.databinding.ItemCareSingleLiveLineOffLayoutBinding;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract;

import java.util.List;

public class CareSingleLiveAdapter extends SingleLiveBaseAdapter {

    public CareSingleLiveAdapter(SingleLiveContract.Presenter presenter, List<RespSingleLiveBean.ResultsBean> mDataList) {
        super(presenter, mDataList);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Stays 0 for any other view type, such as the 0 the base returns when mDataList is null.
        int layoutId = 0;
        switch (viewType) {
            case ON_LINE:
                layoutId = R.layout.item_care_private_live_layout_online;
                break;
            case OFF_LINE:
                layoutId = R.layout.item_care_single_live_line_off_layout;
                break;
        }
        return layoutId;
    }

    @Override
    public BaseBindingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingAdapter.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (viewType == ON_LINE) {
            ItemCarePrivateLiveLayoutOnlineBinding tempBinding = (ItemCarePrivateLiveLayoutOnlineBinding) holder.binding;
            // Screen width less an 8dp margin on each side, used for both height values so the
            // online cover is square. For example, on a 1080px screen where dip2px gives 24, the
            // height is 1080 - 48 = 1032px.
            int imageLength = ScreenUtils.getScreenWidth(parent.getContext()) - DensityUtil.dip2px(parent.getContext(), 8) * 2;
            tempBinding.coverFace.getLayoutParams().height = imageLength;
            tempBinding.itemLayout.getLayoutParams().height = imageLength;
        }
        return holder;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        // Must run first, because super stores mDataList.get(position) in resultsBean, and the
        // data variable and offline text below read it.
        super.onBindView(binding, position);
        binding.setVariable(BR.presenter, presenter);
        binding.setVariable(BR.position, position);
        binding.setVariable(BR.data, resultsBean);
        if (binding instanceof ItemCareSingleLiveLineOffLayoutBinding) {
            ItemCareSingleLiveLineOffLayoutBinding tempBinding = (ItemCareSingleLiveLineOffLayoutBinding) binding;
            // Looks at the previous row's state. The position >= 1 check means row 0 never shows
            // the divider and index position - 1 is never read below zero.
            if (position >= 1 && UserStateHelper.instance().getUserState(mDataList.get(position - 1).getLiveState(), mDataList.get(position - 1).getVideoState(), mDataList.get(position - 1).getChatWith().getVideoSwitch()) != -1) {
                tempBinding.firstDivider.setVisibility(View.VISIBLE);
            } else {
                tempBinding.firstDivider.setVisibility(View.GONE);
            }
            tempBinding.offLineText.setText(resultsBean.getOfflineTime());
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

}
