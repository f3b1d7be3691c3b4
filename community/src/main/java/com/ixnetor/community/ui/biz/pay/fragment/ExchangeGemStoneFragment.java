/*
 * Lets the user trade a balance for diamonds. initView shows the user's activebonds value and asks
 * the presenter for prices, and requestPriceResult keeps the whole response and fills the list.
 * Tapping a row logs the choice and shows a confirm dialog, and confirming submits that row's pid
 * with the response's md5. Success arrives in requestExchangeResult, which posts account-update
 * events and refreshes the count. Failure arrives in onExchangeGemFailed, which shows a shortage
 * dialog for -104 and a toast for any other code.
 */
package com.ixnetor.community.ui.biz.pay.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentExchangeGemstoneLayoutBinding;
import com.ixnetor.community.entity.biz.ExchangeGemstonePriceEntity;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.net.ExchangeGemstoneEntity;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.pay.adapter.ExchangeBaoshiAdapter;
import com.ixnetor.community.ui.biz.pay.contract.ExchangeGemStoneContract;
import com.ixnetor.community.ui.biz.pay.model.ExchangeModel;
import com.ixnetor.community.ui.biz.pay.presenter.ExchangeGemStonePresenter;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 兑换钻石
 */

public class ExchangeGemStoneFragment extends YzBaseFragment<FragmentExchangeGemstoneLayoutBinding, ExchangeModel, ExchangeGemStonePresenter> implements BaseRecyclerAdapter.OnItemClickListener, ExchangeGemStoneContract.View {

    private RecyclerView mRecyclerView;
    private ExchangeBaoshiAdapter mAdapter;
    private TextView mDiamondCount;
    /**
     * Set only by a non-null price result, at the same moment the adapter gets its rows, so a
     * tapped position always has an entry here to read.
     */
    private ExchangeGemstonePriceEntity mExchangeBaoshiEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exchange_gemstone_layout;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        mDiamondCount = binding.tvMyDiamondCount;
        // Shows activebonds from the current user as text, by concatenating it with an empty
        // string.
        mDiamondCount.setText(AccountInfoUtils.getCurrentUser().activebonds + "");
        mRecyclerView = binding.recyclerView;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ExchangeBaoshiAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        presenter.getPrice();
        initEvent();
    }

    private void initEvent() {
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        Map<String, Integer> map = new HashMap<>();
        // The same position indexes both the adapter rows and this data list, because refreshData
        // received exactly this list.
        map.put("expend", mExchangeBaoshiEntity.getData().get(position).getExpend());
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "recharge_exchange_select", map);
        // The format string receives the chosen row's expend first and its point second.
        String exchangeHint = String
                .format(getResString(R.string.zhaiquan_exchange_diamond_hit2),
                        mExchangeBaoshiEntity.getData().get(position).getExpend(), mExchangeBaoshiEntity.getData().get(position).getPoint());
        // dismissDialog runs right after the request is sent, without waiting for the result.
        showDialog(dialog = CustomDialogUtils.sureAndCancleCommonDialog(getContext(), exchangeHint, ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.confirm), v -> {
            goFireflyExchangeGem(mExchangeBaoshiEntity.getData().get(position).getPid(), mExchangeBaoshiEntity.getMd5());
            dismissDialog();
        }, -1), DialogID.ZHAIQUAN_EXCHAN_DIAM_DIALOG);
    }

    @Override
    public void requestPriceResult(ExchangeGemstonePriceEntity result) {
        if (result != null) {
            ExchangeGemStoneFragment.this.mExchangeBaoshiEntity = result;
            mAdapter.refreshData(result.getData());
        }
    }

    @Override
    public void requestExchangeResult(ExchangeGemstoneEntity result) {
        // Type 600 is the account-update type that BuyGemStoneFragment answers by refreshing its
        // count. The edit-info event carries 15.
        EventBus.get().post(new UpdateAccountEvent(600));
        EventBus.get().post(new EditInfoEvent(15));
        cancelDialog(DialogID.ZHAIQUAN_EXCHAN_DIAM_DIALOG);
        mDiamondCount.setText(AccountInfoUtils.getCurrentUser().activebonds + "");
        // A result code of -2 still refreshes the balance but skips the success dialog.
        if (result.code != -2) {
            showExchangeSucceedDialog();
        }
    }

    private void goFireflyExchangeGem(int pid, String md5) {
        presenter.getFireflyExchangeGem(pid, md5);
    }

    private void showExchangeSucceedDialog() {
        showDialog(dialog = CustomDialogUtils
                .fireflyTipsDialog(getContext(), getResString(R.string.exchange_diamond_succeed), v -> cancelDialog(DialogID.ZHAIQUAN_EXCHAN_DIAM_SUCCEED_DIALOG)), DialogID.ZHAIQUAN_EXCHAN_DIAM_SUCCEED_DIALOG);
    }

    @Override
    public void onExchangeGemFailed(int code, String msg) {
        cancelDialog(DialogID.ZHAIQUAN_EXCHAN_DIAM_DIALOG);
        // For -104, the not-enough dialog opens, and both of its buttons only close it. Any other
        // code shows the server message as a toast.
        if (code == -104) {
            showDialog(CustomDialogUtils.showZhaiQuanNotEnoughDialog(this,
                    v -> cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG),
                    v -> cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG),
                    getResString(R.string.zhaiquan_notenough), getResString(R.string.buy_diamond)),
                    DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
        } else {
            YzToastUtils.show(msg);
        }
    }

}
