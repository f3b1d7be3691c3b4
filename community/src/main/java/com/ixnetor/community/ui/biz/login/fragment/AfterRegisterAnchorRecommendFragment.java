/*
 * Shows recommended anchors in a three-column grid after registration so the user can pick some to
 * follow. initView builds the grid and adapter, forwards skip and next clicks to the presenter,
 * and asks the presenter for the list. showAnchorList then replaces the adapter data. Each item
 * tap goes from the adapter through selectAnchor to the presenter, and upDateBtnColor restyles the
 * next button.
 */
package com.ixnetor.community.ui.biz.login.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentAfterRegisterAnchorRecommendBinding;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecorationAll;
import com.ixnetor.community.ui.biz.login.contract.AfterRegisterAnchorReconmmendContract;
import com.ixnetor.community.ui.biz.login.model.AfterRegisterAnchorReconmendModel;
import com.ixnetor.community.ui.biz.login.presenter.AfterRegisterAnchorReconmmendPresenter;
import com.ixnetor.community.ui.biz.other.adapter.AnchorReconmmendAdapter;

import java.util.ArrayList;
import java.util.List;

public class AfterRegisterAnchorRecommendFragment extends YzBaseFragment<FragmentAfterRegisterAnchorRecommendBinding, AfterRegisterAnchorReconmendModel, AfterRegisterAnchorReconmmendPresenter> implements AfterRegisterAnchorReconmmendContract.View,AnchorReconmmendAdapter.ItemOnclickListener {

    private AnchorReconmmendAdapter anchorReconmmendAdapter;
    private RecyclerView recyclerView;

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        recyclerView = binding.recyAfterRegisterAnchorRecommend;
        // Three spans in a vertical grid; this must match the span count of 3 given to the
        // decoration below.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new GridDecorationAll(3, getContext(),R.drawable.item_recyclerview_divider_care_anchor));
        // Starts empty so the grid can attach before data arrives; showAnchorList fills it later.
        anchorReconmmendAdapter = new AnchorReconmmendAdapter(getContext(), new ArrayList<>());
        anchorReconmmendAdapter.setItemOnclickListener(this);
        recyclerView.setAdapter(anchorReconmmendAdapter);

        RxView.clicks(binding.tvAfterRegisterSkip).
                subscribe(o -> presenter.goMainFragment());
        // Next passes no arguments, so the selection exists only in what selectAnchor has already
        // sent to the presenter; the fragment keeps none.
        RxView.clicks(binding.tvAfterRegisterNext).
                subscribe(o -> presenter.mutileCareAboutAnchor());
        // Requested after the adapter is attached, so the result has somewhere to go.
        presenter.getAnchorList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_after_register_anchor_recommend;
    }

    @Override
    public void selectAnchor(int position, boolean isSelected, HomePageRoomDataBean.RecommendEntity recommendEntity) {
       // The position is dropped; only the selected flag and the entity reach the presenter.
       presenter.selectAnchor(isSelected,recommendEntity);
    }
    @Override
    public void showAnchorList(List<HomePageRoomDataBean.RecommendEntity> recommendEntityList) {
        anchorReconmmendAdapter.setNewData(recommendEntityList);
    }

    @Override
    public void upDateBtnColor(boolean isSelected) {
        // True gives the gray background with gray28 text; false gives the firefly style with
        // white text.
        if(isSelected){
            binding.tvAfterRegisterNext.setBackground(ResourceUtils.getDrawable(R.drawable.shape_gray_btn_round_rect));
            binding.tvAfterRegisterNext.setTextColor(getResColor(R.color.gray28));
        }else{
            binding.tvAfterRegisterNext.setBackground(ResourceUtils.getDrawable(R.drawable.selector_firefly_btn_style));
            binding.tvAfterRegisterNext.setTextColor(getResColor(R.color.white));
        }
    }
}
