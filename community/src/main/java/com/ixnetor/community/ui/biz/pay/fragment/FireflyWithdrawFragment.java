/*
 * Shows the user's firefly totals and an income line in a chosen currency, and sends taps on its
 * items to web pages, a tip dialog or the gem stone exchange screen. initView registers for bus
 * events, wires the click targets and asks the presenter for withdraw data. The data comes back
 * through getWithdrawResult, which fills both counts and stores the currency list and the selected
 * currency. The currency dialog reads that stored state and updates it. An UpdateAccountEvent of
 * type 600 refreshes the withdrawable count from the current account.
 */
package com.ixnetor.community.ui.biz.pay.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentFireflyLayoutBinding;
import com.ixnetor.community.entity.biz.WithdrawFireflyEntity;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.helper.FireflyWithdrawHelper;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.net.WebUrlHelper;
import com.ixnetor.community.ui.biz.pay.contract.FireflyWithdrawContract;
import com.ixnetor.community.ui.biz.pay.model.FireflyWithdrawModel;
import com.ixnetor.community.ui.biz.pay.presenter.FireflyWithdrawPresenter;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.CustomDialogUtils;

import java.math.BigDecimal;
import java.util.List;

public class FireflyWithdrawFragment extends YzBaseFragment<FragmentFireflyLayoutBinding, FireflyWithdrawModel, FireflyWithdrawPresenter> implements View.OnClickListener, FireflyWithdrawContract.View {
    private YzTextView mTvCount;
    /**
     * Currency entries from the last result. They stay null until a result with at least one entry
     * arrives, and until then tapping the count text does nothing.
     */
    private List<WithdrawFireflyEntity.CurrercyInfoBean> mInfoList;
    /**
     * Name of the selected currency. It starts with the helper's choice from the list, is replaced
     * by each dialog pick and is passed to the dialog as the preselected item.
     */
    private String mSelectCurrencyType;
    /**
     * Kept in a field so the item listener created in showCurrencyDialog can dismiss the dialog it
     * belongs to.
     */
    public CustomDialog mSelectCurrencyTypeDialog;
    private YZTitleBar mYZTitleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_firefly_layout;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // Without this registration, onEventMainThread would receive no UpdateAccountEvent.
        registerEventBus();
        mYZTitleBar = binding.yzTitleBar;
        // Only click id 3 opens a web page. Every other id is ignored.
        mYZTitleBar.setOnTitlebarClickListener((view, clickId) -> {
            switch (clickId) {
                // right-hand title bar item
                case 3:
                    GoWebHelper.getInstance().goWebDefault(FireflyWithdrawFragment.this, WebUrlHelper.getInstance().getUrl("/cherry/fireflyRmb/takeOut.html"), true);
                    break;
                default:
                    break;
            }
        });
        mTvCount = binding.tvCount;
        mTvCount.setOnClickListener(this);
        binding.withdrawCash.setOnClickListener(this);
        binding.exchangeBaoshi.setOnClickListener(this);
        binding.totalFirelfy.setOnClickListener(this);
        binding.enableWithdraw.setOnClickListener(this);
        // Starts the load. Until getWithdrawResult runs, the views show the layout's defaults.
        presenter.getWithdraw();
        binding.groupWithdrawCherry.setOnClickListener(this::onClick);
        binding.fireflyCount.setOnClickListener(this::onClick);

    }


    @Override
    public void getWithdrawResult(WithdrawFireflyEntity result) {
        if (result != null) {
            // bonds fills the total count view and havebonds fills the withdrawable view. Both are
            // formatted by setActiveBond.
            setActiveBond(result.getBonds(), binding.fireflyCount);
            setActiveBond(result.getHavebonds(), binding.withdrawFirefly);
            // The list must not be null here. An empty list keeps the previous mInfoList and
            // leaves the income text unchanged.
            if (result.getCurrercyInfo().size() > 0) {
                mInfoList = result.getCurrercyInfo();
                mSelectCurrencyType = FireflyWithdrawHelper.getInstance().getCurrencyType(mInfoList);
                String inCome = FireflyWithdrawHelper.getInstance().getCurrencyDescribe(mInfoList);
                // An empty description clears the text rather than showing the label alone.
                if (!TextUtils.isEmpty(inCome)) {
                    mTvCount.setText(ResourceUtils.getString(R.string.income_now) + " " + inCome);
                } else {
                    mTvCount.setText("");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_count:
                if (mInfoList != null) {
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_cash_foreign_exchange");
                    showCurrencyDialog();
                }
                break;
            case R.id.group_withdraw_cherry:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_cash_now");
                GoWebHelper.getInstance().goWebDefault(FireflyWithdrawFragment.this, WebUrlHelper.getInstance().getUrl("/cherry/fireflyRmb/canFireFly.html"), true);
                break;
            case R.id.firefly_count:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_cash_total");
                GoWebHelper.getInstance().goWebDefault(this, WebUrlHelper.getInstance().getUrl("/cherry/fireflyRmb/index.html"), true);
                break;
            case R.id.withdraw_cash:
                // Shows an informational tip only. Its button closes it using the same dialog id
                // it was shown under.
                CustomDialog dialog = CustomDialogUtils.showTextSingleButtonDialog(getContext(), ResourceUtils.getString(R.string.tips), ResourceUtils.getString(R.string.cash_tips), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog(DialogID.COMMON_CONFIRM);
                    }
                });
                showDialog(dialog, DialogID.COMMON_CONFIRM);
                break;
            case R.id.exchange_baoshi:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_cash_exchange");
                startFragment(new FragmentIntent(ExchangeGemStoneFragment.class, 4));
                break;

            default:
                break;
        }
    }

    private void showCurrencyDialog() {
        // The dialog is rebuilt on every tap, so it always lists the current mInfoList with
        // mSelectCurrencyType preselected.
        mSelectCurrencyTypeDialog = CustomDialogUtils.selectCurrencyTypeDialog(getContext(), mInfoList, mSelectCurrencyType, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Saves the pick through the helper and mirrors it in the field before the
                // description is rebuilt, so the text and the next dialog both reflect the new
                // choice.
                FireflyWithdrawHelper.getInstance().saveCurrencyType(mInfoList.get(position).getCurrencyName());
                mSelectCurrencyType = mInfoList.get(position).getCurrencyName();
                String inCome = FireflyWithdrawHelper.getInstance().getCurrencyDescribe(mInfoList);
                if (!TextUtils.isEmpty(inCome)) {
                    mTvCount.setText(ResourceUtils.getString(R.string.income_now) + " " + inCome);
                } else {
                    mTvCount.setText("");
                }
                // This works because the dialog is stored in the field before any item can be
                // clicked.
                mSelectCurrencyTypeDialog.dismiss();

            }

        });
        showDialog(mSelectCurrencyTypeDialog, DialogID.SELECT_CURRENCY_TYPE_DIALOG);
    }

    @Subscribe
    public void onEventMainThread(UpdateAccountEvent event) {
        switch (event.eventType) {
            case 600:
                // Uses the account's activebonds rather than a new server result, so only the
                // withdrawable count changes.
                setActiveBond(AccountInfoUtils.getCurrentUser().activebonds, binding.withdrawFirefly);
                break;
            default:
                break;
        }
    }

    /**
     * Whole values are printed from the int part: 12.0 gives "12". Values with a fraction go
     * through BigDecimal, which turns the double's scientific form into plain digits: 12345678.5,
     * whose string is "1.23456785E7", prints as "12345678.5".
     */
    private void setActiveBond(double count, final TextView textView) {
        if (count - (int) count > 0) {
            textView.setText(new BigDecimal("" + count).toString());
        } else {
            textView.setText(new BigDecimal("" + (int) count).toString());
        }
    }

}
