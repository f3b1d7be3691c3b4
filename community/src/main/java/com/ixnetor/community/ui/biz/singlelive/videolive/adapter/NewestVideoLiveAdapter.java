/*
 * Adds the video price to rows of the newest list once the shared single-live binding has run.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.adapter;

import android.databinding.ViewDataBinding;

import com.ixnetor.community.databinding.ItemHotPrivateLiveLayoutForeignMultiColumnBinding;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.adapter.NewestSingleLiveAdapter;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract;

import java.util.List;

public class NewestVideoLiveAdapter extends NewestSingleLiveAdapter {
    public NewestVideoLiveAdapter(SingleLiveContract.Presenter presenter, List<RespSingleLiveBean.ResultsBean> mDataList) {
        super(presenter, mDataList);
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        super.onBindView(binding, position);
        // There is no type check here, so every binding is treated as the multi-column row and any
        // other type throws ClassCastException. NewestVideoLiveFragment shows these rows in a
        // two-column grid.
        ItemHotPrivateLiveLayoutForeignMultiColumnBinding tempBinding = (ItemHotPrivateLiveLayoutForeignMultiColumnBinding)
                binding;
        tempBinding.livePrice.setText("" + resultsBean.getChatWith().getVideoPrice());

    }
}
