/*
 * Adds the video price to hot-list rows after the shared single-live binding has run. The row
 * binding type is picked by the adapter's column mode, and in multi-column mode the row also gets
 * a star rating.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.adapter;

import android.databinding.ViewDataBinding;

import com.ixnetor.community.databinding.ItemHotPrivateLiveLayoutForeignBinding;
import com.ixnetor.community.databinding.ItemHotPrivateLiveLayoutForeignMultiColumnBinding;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.adapter.HotSingleLiveAdapter;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract;

import java.util.List;

public class HotVideoLiveAdapter extends HotSingleLiveAdapter {
    public HotVideoLiveAdapter(SingleLiveContract.Presenter presenter, List<RespSingleLiveBean.ResultsBean> mDataList) {
        super(presenter, mDataList);
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        super.onBindView(binding, position);
        // Each cast below must match the layout inflated for the current mode. A binding of the
        // other type throws ClassCastException and is not skipped.
        if (isMultiColumn()) {
            ItemHotPrivateLiveLayoutForeignMultiColumnBinding tempBinding = (ItemHotPrivateLiveLayoutForeignMultiColumnBinding)
                    binding;
            tempBinding.livePrice.setText("" + resultsBean.getChatWith().getVideoPrice());
            // The star bar shows the chatWith user's average level. Only the multi-column layout
            // has one.
            tempBinding.customStarBar.setStarMark(resultsBean.getChatWith().getAvgLevel());
        } else {
            ItemHotPrivateLiveLayoutForeignBinding tempBinding = (ItemHotPrivateLiveLayoutForeignBinding) binding;
            tempBinding.livePrice.setText("" + resultsBean.getChatWith().getVideoPrice());
        }
    }
}
