/*
 * Binds rows of the followed voice-live list: after the shared care-list binding runs, rows using
 * the online layout get their price label set to the chat partner's audio price.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.adapter;

import android.databinding.ViewDataBinding;

import com.ixnetor.community.databinding.ItemCarePrivateLiveLayoutOnlineBinding;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.adapter.CareSingleLiveAdapter;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract;

import java.util.List;

/**
 * 关注VoiceListAdapter
 */
public class CareVoiceLiveAdapter extends CareSingleLiveAdapter {
    public CareVoiceLiveAdapter(SingleLiveContract.Presenter presenter, List<RespSingleLiveBean.ResultsBean> mDataList) {
        super(presenter, mDataList);
    }

    @Override
    public void onBindView(ViewDataBinding bindingView, int position) {
        super.onBindView(bindingView, position);
        // Other layouts are left as the base bound them; the price is concatenated into text, so
        // an audio price of 30 shows as "30".
        if (bindingView instanceof ItemCarePrivateLiveLayoutOnlineBinding) {
            ((ItemCarePrivateLiveLayoutOnlineBinding) bindingView).livePrice.setText(resultsBean.getChatWith().getAudioPrice() + "");
        }
    }
}
