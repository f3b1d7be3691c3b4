/*
 * Shows a list of fan users, each row with a level badge, from a list the adapter keeps by
 * reference and does not copy. Each bind finds the row's grade badge and fills it with that user's
 * level.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.community.BR;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.UserEntity;
import com.ixnetor.community.ui.biz.zone.contract.FenSiContract;
import com.ixnetor.community.ui.widget.CircleTextView;

import java.util.List;

/**
 * Fans list that binds each user, the presenter and the position into the item layout.
 */
public class FenSiAdapter extends BaseBindingAdapter {

    private List<UserEntity> mUserList;
    /**
     * Holds only the badge of the row bound last; it is replaced on every bind.
     */
    private CircleTextView circleTextView;
    private FenSiContract.Presenter presenter;

    public FenSiAdapter(List<UserEntity> mUserList, FenSiContract.Presenter presenter) {
        this.mUserList = mUserList;
        this.presenter = presenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // 粉丝等级
        circleTextView = holder.binding.getRoot().findViewById(R.id.circle_tv_user_grade);
        // Appending an empty string turns the level into text, so a level of 3 shows as "3".
        circleTextView.setTextContent(mUserList.get(position).getLev() + "");
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_zone_fensi_layout;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        binding.setVariable(BR.user, mUserList.get(position));
        binding.setVariable(BR.presenter, presenter);
        binding.setVariable(BR.position, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter reports no rows.
        return mUserList == null ? 0 : mUserList.size();
    }
    
}
