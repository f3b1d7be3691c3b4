/*
 * Gem stone purchase screen. On Google Play builds every start method opens this fragment; other
 * builds open a fixed web payment page instead. The fragment asks the presenter for Google Pay
 * prices and lists them, and a tap on a row goes to presenter.requestPay by position. It shows the
 * stored diamond count and refreshes it on account-update type 600. The exchange row and five
 * payment rows lead to other screens or web pages. When the screen is opened from a single chat,
 * back presses and the title-bar close are ignored for the first 3 seconds.
 */
package com.ixnetor.community.ui.biz.pay.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.helper.BuildConfigUtil;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentBuyGemstoneBinding;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.firebase.analytics.FALogEvenHelper;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.lib_level_util.entity.RechargeHotData;
import com.ixnetor.community.lib_level_util.entity.YzPayType;
import com.ixnetor.community.net.WebUrlHelper;
import com.ixnetor.community.ui.biz.pay.adapter.BuyGemStoneAdapter;
import com.ixnetor.community.ui.biz.pay.contract.BuyGemStoneContract;
import com.ixnetor.community.ui.biz.pay.model.BuyGemStoneModel;
import com.ixnetor.community.ui.biz.pay.presenter.BuyGemStonePresenter;
import com.ixnetor.community.ui.biz.webview.fragment.RecordingFragment;

import java.util.List;

/**
 * 购买钻石
 */

public class BuyGemStoneFragment extends YzBaseFragment<FragmentBuyGemstoneBinding, BuyGemStoneModel, BuyGemStonePresenter> implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener, BuyGemStoneContract.View {
    private LinearLayout mExchange;
    private RecyclerView mRecyclerView;
    private BuyGemStoneAdapter adapter;
    private TextView mDiamondCount;
    private boolean isFromSingleCall = false;

    /**
     * On Google Play builds the fragment opens with the given request code. Otherwise the web page
     * opens, and the request code is not used.
     */
    public static void startFragmentForResult(BaseView baseView, int requestCode) {
        if (BuildConfigUtil.isGooglePlay()) {
            FragmentIntent fragmentIntent = new FragmentIntent(BuyGemStoneFragment.class);
            baseView.startFragmentForResult(fragmentIntent, requestCode);
        } else {
            String appleTwoPayUrl = WebUrlHelper.getInstance().getUrl("/cherryPay/applepay.html");
            GoWebHelper.getInstance().goWebDefault(baseView, appleTwoPayUrl, true);
        }
    }


    public static void start(BaseView baseView) {
        if (BuildConfigUtil.isGooglePlay()) {
            FragmentIntent fragmentIntent = new FragmentIntent(BuyGemStoneFragment.class);
            baseView.startFragment(fragmentIntent);
        } else {
            String appleTwoPayUrl = WebUrlHelper.getInstance().getUrl("/cherryPay/applepay.html");
            GoWebHelper.getInstance().goWebDefault(baseView, appleTwoPayUrl, true);
        }
    }

    /**
     * startModel goes straight into the FragmentIntent constructor; the web branch ignores it.
     */
    public static void start(BaseView baseView, int startModel) {
        if (BuildConfigUtil.isGooglePlay()) {
            FragmentIntent fragmentIntent = new FragmentIntent(BuyGemStoneFragment.class, startModel);
            baseView.startFragment(fragmentIntent);
        } else {
            String appleTwoPayUrl = WebUrlHelper.getInstance().getUrl("/cherryPay/applepay.html");
            GoWebHelper.getInstance().goWebDefault(baseView, appleTwoPayUrl, true);
        }
    }

    /**
     * BuyGemStoneFragment(simgleCall,lessMoney)
     *
     * @param baseView     BaseView
     * @param isFromSingle boolean
     */
    public static void start(BaseView baseView, boolean isFromSingle) {
        if (BuildConfigUtil.isGooglePlay()) {
            FragmentIntent fragmentIntent = new FragmentIntent(BuyGemStoneFragment.class);
            fragmentIntent.putBoolean("from_single_call", isFromSingle);
            baseView.startFragment(fragmentIntent);
        } else {
            String appleTwoPayUrl = WebUrlHelper.getInstance().getUrl("/cherryPay/applepay.html");
            GoWebHelper.getInstance().goWebDefault(baseView, appleTwoPayUrl, true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_gemstone;
    }

    @Override
    protected void initExtra(FragmentIntent fragmentIntent) {
        super.initExtra(fragmentIntent);
        // Read here, before initView decides whether to stamp comeTime.
        isFromSingleCall = fragmentIntent.getBoolean("from_single_call");
    }

    /**
     * Stays 0 unless the screen was opened from a single chat, so in the normal case the 3000 ms
     * checks pass at once. If entered at time t, a back press at t+2000 is swallowed and one at
     * t+3500 goes ahead.
     */
    private long comeTime = 0;

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        if (isFromSingleCall) {
            comeTime = System.currentTimeMillis();
        }
        // Registration lets the @Subscribe handler below receive UpdateAccountEvent.
        registerEventBus();
        mExchange = binding.llExchange;
        mRecyclerView = binding.recyclerView;
        mDiamondCount = binding.tvMyDiamondCount;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BuyGemStoneAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        binding.payType.itemPaypel.setOnClickListener(this);
        binding.payType.itemGash.setOnClickListener(this);
        binding.payType.itemAlipay.setOnClickListener(this);
        binding.payType.itemWechat.setOnClickListener(this);
        binding.payType.itemMolpay.setOnClickListener(this);
        // Title-bar id 0 closes the screen only after 3000 ms have passed since comeTime;
        // initEvent later installs another listener that also handles id 3.
        binding.yzTitleBar.setOnTitlebarClickListener((view, clickId) -> {
            switch (clickId) {
                case 0:
                    if ((System.currentTimeMillis() - comeTime) > 3000) {
                        finish();
                    }
                    break;
            }


        });
        initData();
        initEvent();
    }

    private void initData() {
        // Logs the screen open, then fills the count from stored account data before any price
        // request.
        FALogEvenHelper.logPayUIOpenEvent(getContext());
        setDiamondCount();
        // Prices are requested only on Google Play builds; in other builds the list stays empty.
        if (BuildConfigUtil.isGooglePlay())
            presenter.requestPriceList(YzPayType.GOOGLEPAY);
    }

    private void initEvent() {
        mExchange.setOnClickListener(this);
        adapter.setOnItemClickListener(this);
        binding.yzTitleBar.setOnTitlebarClickListener((view, clickId) -> {
            // The recharge_record event is sent for every title-bar click, not only for id 3.
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "recharge_record");
            // Id 0 closes the screen once the 3-second window is over; id 3 opens the recharge
            // records.
            if (clickId == 0 && (System.currentTimeMillis() - comeTime) > 3000) {
                finish();
            }
            if (clickId == 3) {
                startFragment(RecordingFragment.class);
            }
        });
    }


    /**
     * Shows whatever count AccountInfoUtils holds at that moment.
     */
    public final void setDiamondCount() {
        mDiamondCount.setText(AccountInfoUtils.getCurrentDiamondCount());
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The count is refreshed when the fragment becomes hidden, not when it is shown again.
        if (hidden)
            setDiamondCount();

    }

    @Override
    public void requestPriceSuccess(List<RechargeHotData.DataEntity> data) {
        // An empty list keeps the existing rows.
        if (!CollectionsUtils.isEmpty(data)) {
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public BuyGemStoneAdapter getAdapter() {
        return adapter;
    }


    @Subscribe
    public void onEventMainThread(UpdateAccountEvent event) {
        // Only type 600 refreshes the count, and every other type is ignored.
        // ExchangeGemStoneFragment posts 600 after an exchange succeeds.
        switch (event.eventType) {
            case 600:
                setDiamondCount();
                break;
            default:
                break;
        }
    }

    /**
     * 从单聊进入后三秒内屏蔽返回
     *
     * @return
     */
    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press and keeps the fragment open. When comeTime is 0,
        // the difference is the current epoch time, so the check always passes.
        if ((System.currentTimeMillis() - comeTime) > 3000) {
            return super.onBackPressed();
        } else {
            return true;
        }
    }

    @Override
    public void onItemClick(View view, int position) {

        // Only the position is handed over, so it refers to the order of the list set in
        // requestPriceSuccess.
        presenter.requestPay(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_exchange:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "recharge_exchange");
                // Opens the exchange screen with 4 as the FragmentIntent's second argument, the
                // same slot that start(baseView, startModel) fills.
                startFragment(new FragmentIntent(ExchangeGemStoneFragment.class, 4));
                break;
            /**
             * 这儿没判断
             */
            case R.id.item_paypel:
                // item_paypel, item_gash, item_alipay, item_wechat and item_molpay open the
                // getWebShiUrl pages for 6, 7, 8, 9 and 10 in that order, all with the same true
                // flag.
                GoWebHelper.getInstance().goWebDefault(BuyGemStoneFragment.this, GoWebHelper.getInstance().getWebShiUrl(6), true);
                break;
            case R.id.item_gash:
                GoWebHelper.getInstance().goWebDefault(BuyGemStoneFragment.this, GoWebHelper.getInstance().getWebShiUrl(7), true);
                break;
            case R.id.item_alipay:
                GoWebHelper.getInstance().goWebDefault(BuyGemStoneFragment.this, GoWebHelper.getInstance().getWebShiUrl(8), true);
                break;
            case R.id.item_wechat:
                GoWebHelper.getInstance().goWebDefault(BuyGemStoneFragment.this, GoWebHelper.getInstance().getWebShiUrl(9), true);
                break;
            case R.id.item_molpay:
                GoWebHelper.getInstance().goWebDefault(BuyGemStoneFragment.this, GoWebHelper.getInstance().getWebShiUrl(10), true);
                break;
        }
    }


}
