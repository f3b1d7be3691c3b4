/*
 * Shows the receive details of a diamond red packet. startFragment passes the detail list as a
 * parcelable under "detail_list", initExtra reads it back, and initView hands it to a list
 * adapter. Title bar index 0 closes the screen.
 */
package com.ixnetor.community.ui.biz.hongbao.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentHbDetailBinding;
import com.ixnetor.community.entity.net.room.RespHongbaoDetailList;
import com.ixnetor.community.ui.biz.live.adapter.HongbaoGetDetailAdapter;

public class DiamondHBDetailFragment extends YzBaseFragment<FragmentHbDetailBinding, NullModel, NullPresenter> {

    private RespHongbaoDetailList mDetailList;

    public static void startFragment(BaseView baseView, RespHongbaoDetailList detailList) {
        FragmentIntent intent = new FragmentIntent(DiamondHBDetailFragment.class);
        intent.putParcelable("detail_list",detailList);
        baseView.startFragment(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hb_detail;
    }

    @Override
    protected void initExtra(FragmentIntent fragmentIntent) {
        super.initExtra(fragmentIntent);
        // The key must match the one startFragment writes, and initView passes whatever
        // mDetailList holds at that point straight to the adapter.
        mDetailList = (RespHongbaoDetailList) fragmentIntent.getParcelable("detail_list");
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        binding.setViewModel(this);
        // LinearLayoutManager defaults to vertical orientation, so entries stack in a single
        // column.
        binding.rvHongbaoGetDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvHongbaoGetDetail.setAdapter(new HongbaoGetDetailAdapter(getContext(), mDetailList));
    }

    public void onTitleBarClick(View view,int index) {
        // Only index 0 is handled, and it finishes this fragment; every other title bar index is
        // ignored.
        switch (index){
            case 0:
                finish();
                break;
        }
    }

}
