/*
 * Adds the video price to the rows of this list once the shared single-live binding has run, but
 * only for rows that use the online row layout.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.adapter;

import android.databinding.ViewDataBinding;

import com.ixnetor.community.databinding.ItemCarePrivateLiveLayoutOnlineBinding;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.adapter.CareSingleLiveAdapter;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract;

import java.util.List;

public class CareVideoLiveAdapter extends CareSingleLiveAdapter {


    public CareVideoLiveAdapter(SingleLiveContract.Presenter presenter, List<RespSingleLiveBean.ResultsBean> mDataList) {
        super(presenter, mDataList);
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        // The base binding runs first. The price below is read from the inherited resultsBean
        // after this call, so that field must hold this position's item by then.
        super.onBindView(binding, position);
        // Rows with any other binding type keep only what the base binding set, and no price is
        // written to them.
        if (binding instanceof ItemCarePrivateLiveLayoutOnlineBinding) {
            ItemCarePrivateLiveLayoutOnlineBinding tempBinding = (ItemCarePrivateLiveLayoutOnlineBinding) binding;
            // String concatenation turns the price into text, so setText gets a CharSequence
            // rather than a number.
            tempBinding.livePrice.setText("" + resultsBean.getChatWith().getVideoPrice());
        }
    }
}
