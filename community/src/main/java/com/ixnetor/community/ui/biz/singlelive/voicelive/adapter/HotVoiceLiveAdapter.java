/*
 * Binds rows of the hot voice-live list on top of HotSingleLiveAdapter, writing the chat partner's
 * audio price into the price label of whichever item layout is in use.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.adapter;

import android.databinding.ViewDataBinding;

import com.ixnetor.community.databinding.ItemHotPrivateLiveLayoutForeignBinding;
import com.ixnetor.community.databinding.ItemHotPrivateLiveLayoutForeignMultiColumnBinding;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.adapter.HotSingleLiveAdapter;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract;

import java.util.List;

/**
 * 热门VoiceListAdapter
 *
 */
public class HotVoiceLiveAdapter extends HotSingleLiveAdapter {


    public HotVoiceLiveAdapter(SingleLiveContract.Presenter presenter, List<RespSingleLiveBean.ResultsBean> mDataList) {
        super(presenter, mDataList);
    }

    @Override
    public void onBindView(ViewDataBinding bindingView, int position) {
        // The base binding runs first; the price is then read from the inherited resultsBean.
        super.onBindView(bindingView, position);

        // isMultiColumn() picks the binding class to cast to, so it must agree with the layout
        // actually inflated or the cast throws ClassCastException.
        if (isMultiColumn()) {

            ItemHotPrivateLiveLayoutForeignMultiColumnBinding binding = ((ItemHotPrivateLiveLayoutForeignMultiColumnBinding) bindingView);
            binding.livePrice.setText(resultsBean.getChatWith().getAudioPrice() + "");
        } else {

            ItemHotPrivateLiveLayoutForeignBinding binding = ((ItemHotPrivateLiveLayoutForeignBinding) bindingView);
            binding.livePrice.setText(resultsBean.getChatWith().getAudioPrice() + "");
        }
    }


}
