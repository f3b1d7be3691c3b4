/*
 * Binds rows of the newest voice-live list: after the shared newest-list binding, it sets the
 * price label to the chat partner's audio price.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.adapter;

import android.databinding.ViewDataBinding;

import com.ixnetor.community.databinding.ItemHotPrivateLiveLayoutForeignMultiColumnBinding;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.adapter.NewestSingleLiveAdapter;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract;

import java.util.List;

/**
 * 最新VoiceListAdapter
 */
public class NewestVoiceLiveAdapter extends NewestSingleLiveAdapter {


    public NewestVoiceLiveAdapter(SingleLiveContract.Presenter presenter, List<RespSingleLiveBean.ResultsBean> mDataList) {
        super(presenter, mDataList);
    }

    @Override
    public void onBindView(ViewDataBinding bindingView, int position) {
        super.onBindView(bindingView, position);

        // The cast is unconditional, so every row of this adapter must be inflated from the
        // multi-column hot layout, or a ClassCastException is thrown.
        ItemHotPrivateLiveLayoutForeignMultiColumnBinding binding = ((ItemHotPrivateLiveLayoutForeignMultiColumnBinding) bindingView);
        binding.livePrice.setText(resultsBean.getChatWith().getAudioPrice() + "");

    }



}
