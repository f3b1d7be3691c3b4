/*
 * Shows the gold firefly balance and links to help, exchange, transfer and online service. At
 * start and on each SycnAccountEvent the balance text comes from the cached current user. Each
 * time the fragment is shown again after the first time, it asks the server for fresh account
 * info, writes firefly and chip back into the cached user and updates the text. Help, exchange and
 * transfer open web pages by relative path and log an analytics event, while the service link
 * opens the support chat.
 */
package com.ixnetor.community.ui.biz.dew.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.entity.RespSyncMe;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentExchangeGoldFireflyLayoutBinding;
import com.ixnetor.community.entity.eventbus.SycnAccountEvent;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.net.WebUrlHelper;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;

public class ExchangeGoldFireflyFragment extends YzBaseFragment<FragmentExchangeGoldFireflyLayoutBinding
        , NullModel, NullPresenter> implements View.OnClickListener {


    private YzTextView mExchange;
    private YzTextView mTransfer;
    private YzImageView mHelper;
    private YzTextView mService;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exchange_gold_firefly_layout;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // Subscribes to SycnAccountEvent so onEventMainThread can refresh the balance text.
        registerEventBus();
        mExchange = binding.tvExchange;
        mTransfer = binding.tvTransfer;
        mHelper = binding.imgHelp;
        mHelper.setOnClickListener(this);
        mService = binding.tvService;
        mExchange.setOnClickListener(this);
        mTransfer.setOnClickListener(this);
        mService.setOnClickListener(this);

        // Shows the cached value at once; no network request is made on the first display.
        setGoldFireFly();
        binding.yzTitleBar.setOnTitlebarClickListener((v, c) -> {
            switch (c) {
                // right button of the title bar
                case 3:
                    startFragment(GoldFireflyRecordingFragment.class);
                    break;
            }
        });

        mService.setText(StringUtils.formatHttp(getContext(),R.string.online_service));
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Skips the first call because initView has already shown the cached value; each later
        // return to view runs a server sync. The flag is cleared on every call.
        if (!hidden && !isFirstTime) {
            syncInfo();
        }
        isFirstTime = false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_help:
                // Each web case builds the full URL from a relative path through WebUrlHelper,
                // opens it, and then records a named analytics event.
                GoWebHelper.getInstance().goWebDefault(this, WebUrlHelper.getInstance().getUrl("/cherry/dew/goldExplain.html"), false);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(),
                        "me_dew_goldfirefly_help");
                break;

            case R.id.tv_exchange:
                GoWebHelper.getInstance().goWebDefault(this, WebUrlHelper.getInstance().getUrl("/cherry/dew/exchange.html"), true);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(),
                        "me_dew_goldfirefly_exchange");
                break;

            case R.id.tv_transfer:
                GoWebHelper.getInstance().goWebDefault(this, WebUrlHelper.getInstance().getUrl("/cherry/dew/Conversion.html"), true);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(),
                        "me_dew_goldfirefly_transfer");
                break;
            case R.id.tv_service:
                KeFuFragment.startDefault(this);
                break;
            default:
                break;
        }
    }


    private boolean isFirstTime = true;

    private void syncInfo() {
        // The subscription is added to manage together with the fragment's other subscriptions.
        manage.add(SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncMe>() {
                    @Override
                    public void onSuccess(RespSyncMe bean) {
                        // Only a response that reports success changes anything; otherwise the old
                        // value stays on screen.
                        if (bean.httpRequestSuccess()) {
                            // Both firefly and chip are copied into the cached user, so screens
                            // that read it, such as the dew balance, get the synced values.
                            AccountInfoUtils.getCurrentUser().firefly = bean.user.firefly;
                            AccountInfoUtils.getCurrentUser().chip = bean.user.chip;
                            binding.tvGoldFirefly.setText(bean.user.firefly + "");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Beyond the base handling, failures and error details are silent here,
                        // and the balance shown stays as it was.
                        super.onFailed(e);
                    }
                },
                new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String error) {
                    }
                }));
    }


    @Subscribe
    public void onEventMainThread(SycnAccountEvent event) {
        setGoldFireFly();
    }

    private void setGoldFireFly() {
        // Reads only the cached user and does not contact the server.
        binding.tvGoldFirefly.setText(AccountInfoUtils.getCurrentUser().firefly+"");
    }
}
