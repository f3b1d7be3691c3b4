/*
 * Shows the outcome of a recharge payment and lets the user settle one that is still pending.
 * initView binds the views, reads the outcome, failure text and payment-method name from the
 * fragment's arguments, fills in the order summary from PayOrangeItem, and shows the success,
 * processing or failure panel. While processing, the title bar's right view re-queries the order
 * through HttpUtils and switches the panel to success or failure based on the reply. Once the
 * outcome is final, the same view closes the screen instead. PayEvent posts on the event bus close
 * the screens behind it, and payAgain decides in onDestroy whether that happens.
 */
package com.ixnetor.community.ui.biz.pay.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentPayResultBinding;
import com.ixnetor.community.entity.eventbus.PayEvent;
import com.ixnetor.community.entity.net.pay.RechargeOrderQueryRequest;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.pay.PayOrangeItem;
import com.ixnetor.community.ui.biz.pay.model.YzPayObject;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.YzToastUtils;

public class PayResultFragment extends YzBaseFragment<FragmentPayResultBinding, NullModel, NullPresenter> {

    @BindView(R.id.yzTitleBar)
    YZTitleBar yzTitleBar;
    @BindView(R.id.tv_payresult_contact_service)
    TextView tvContactServiceBottom;
    @BindView(R.id.tv_pay_process)
    TextView tvPayProcess;
    @BindView(R.id.tv_pay_success)
    TextView tvPaySuccess;
    @BindView(R.id.ll_pay_fail)
    View llPayFail;
    @BindView(R.id.tv_pay_again)
    View tvPayAgain;
    @BindView(R.id.tv_delay_contact_service)
    TextView tvContactService;
    @BindView(R.id.ll_delay_tip)
    View llDelayTip;//延迟提示
    private float diamondNum;//钻石数量
    private boolean isDoubled;//是否双倍充值
    private int giveMore;
    private TextView yzRightTittle;
    /**
     * Stays onPayProcessing when no valid payState extra arrives; the title-bar click handler
     * reads it at click time and the refresh callbacks update it.
     */
    PayState payResult = PayState.onPayProcessing;
    /**
     * Default failure reason, shown by initPayFailView unless initExtra replaces it.
     */
    String failMsg = ResourceUtils.getString(R.string.unknown_cause);
    String payWayChineseName = "";
    @BindView(R.id.tv_pay_fail_reason)
    TextView tvPayFailReason;
    @BindView(R.id.tv_buy_orange_dimond_num)
    TextView tvDiamondNum;
    @BindView(R.id.tv_give_more)
    TextView tvGiveMore;
    @BindView(R.id.tv_money_to_pay)
    TextView tvMoneyToPay;
    @BindView(R.id.tv_pay_way_text)
    TextView tvPayWay;
    @BindView(R.id.iv_first_recharge_double)
    ImageView ivDoubled;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_result;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        // Must run first, since every @BindView field is null until this call returns.
        ButterKnife.bind(this, binding.getRoot());
        // Must come before initItemData, which shows payWayChineseName, and before the switch
        // below, which reads payResult.
        initExtra();
        tvContactServiceBottom.setText(getColorText(ResourceUtils.getString(R.string.more_detail_about_pay_plz), ResourceUtils.getString(R.string.contact_costumer_servie)));
        yzRightTittle = (TextView) yzTitleBar.getRightView();
        initItemData();
        // Checks payResult on each tap, so after a refresh moves the state to success or failure,
        // the next tap closes the screen instead of querying again.
        yzRightTittle.setOnClickListener(v -> {
            if (payResult == PayState.onPaySuccess || payResult == PayState.onPayFail) {
                finish();
                closeActivityBehind();
            } else {
                refreshPayResult();
            }
        });
        // Chooses the starting panel from the state read in initExtra; later changes go through
        // refreshToSuccess and refreshToFail instead.
        switch (payResult) {
            case onPaySuccess:
                initSuccessView();
                break;
            case onPayProcessing:
                initPayProcessingView();
                break;
            case onPayFail:
                initPayFailView();
                break;
        }
    }

    /**
     * Copies the extras over the field defaults; payState is taken only when it is a PayState
     * instance, otherwise the onPayProcessing default stays.
     */
    private void initExtra() {
        if (getIntent() != null) {
            failMsg = getIntent().getString("failMsg");
            payWayChineseName = getIntent().getString("payWayChineseName");
            if (getIntent().getSerializable("payState") != null && getIntent().getSerializable("payState") instanceof PayState) {
                payResult = (PayState) getIntent().getSerializable("payState");
            }
        }
    }

    @OnClick({R.id.tv_pay_again, R.id.tv_delay_contact_service, R.id.tv_payresult_contact_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_again:
                // Set before finish so that onDestroy skips closeActivityBehind and only the event
                // in closeActivityTopayAgain is posted.
                payAgain = true;
                finish();
                closeActivityTopayAgain();
                break;
            case R.id.tv_delay_contact_service:
            case R.id.tv_payresult_contact_service:
                // A relative path handed to GoWebHelper; both contact-service links open this same
                // page.
                String url = "/redirect/concat.html";
                GoWebHelper.getInstance().goWebDefault(this, url, true);
                LogUtils.i("访问地址" + url);
                break;
        }
    }

    private void initSuccessView() {
        tvPaySuccess.setVisibility(View.VISIBLE);
        tvPayAgain.setVisibility(View.GONE);
    }

    private void initPayFailView() {
        llPayFail.setVisibility(View.VISIBLE);
        tvPayFailReason.setText(failMsg);
        tvPayAgain.setVisibility(View.VISIBLE);
    }

    private void initPayProcessingView() {
        tvPayProcess.setVisibility(View.VISIBLE);
        yzRightTittle = (TextView) yzTitleBar.getRightView();
        tvContactService.setText(getColorText(ResourceUtils.getString(R.string.more_detail_plz), ResourceUtils.getString(R.string.contact_costumer_servie)));
        llDelayTip.setVisibility(View.VISIBLE);
        // The right view reads as refresh only in this state; refreshToSuccess and refreshToFail
        // change it to finish.
        yzRightTittle.setText(R.string.refresh);
    }

    /**
     * 将两个相邻字段显示为不同字体颜色
     */
    private Spanned getColorText(String textBefore, String textAfter) {
        // Wraps each part in its own font tag and parses the result with Html.fromHtml, so both
        // parts share one TextView in two fixed colors.
        String text = "<font color='#7D7D7D'>" + textBefore + "</font><font color='#FF6601'>" + textAfter + "</font>";
        return Html.fromHtml(text);
    }

    public enum PayState {
        onPaySuccess, onPayProcessing, onPayFail
    }

    private void closeActivityBehind() {
        // Posts code 4 and then code 2, while closeActivityTopayAgain posts only code 4, so code 2
        // is what separates leaving from paying again.
        EventBus.get().post(new PayEvent(4));
        EventBus.get().post(new PayEvent(2));
    }

    private void closeActivityTopayAgain() {
        EventBus.get().post(new PayEvent(4));
    }

    /**
     * 刷新充值结果
     */
    private void refreshPayResult() {
        requestRechargeOrderQuery();
    }

    private String orderId;

    private boolean payAgain;

    private void requestRechargeOrderQuery() {
        // The order id is read again on each refresh rather than kept from initView.
        orderId = YzPayObject.getObject().getPayEntity().getOrderId();
        HttpUtils.requestRechargeOrderQuery(orderId)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<RechargeOrderQueryRequest>() {

                    // A normal reply leaves the panels as they are.
                    @Override
                    public void onSuccess(RechargeOrderQueryRequest bean) {

                    }

                    @Override
                    public void onComplete() {
                        YzToastUtils.show(R.string.fresh_complete);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Only codes 2 and 7 move the screen to a final state; any other code
                        // leaves it processing, so the user can refresh again.
                        if (code == 2) {//充值成功
                            refreshToSuccess();
                        } else if (code == 7) {//充值失败
                            refreshToFail(msg);
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        YzToastUtils.show(R.string.fresh_fail_plz_retry);
                    }
                });
    }


    /**
     * 刷新结果为支付失败
     */
    private void refreshToFail(String msg) {
        // Updating payResult makes the next title-bar tap finish the screen instead of refreshing.
        payResult = PayState.onPayFail;
        tvPayProcess.setVisibility(View.GONE);
        llPayFail.setVisibility(View.VISIBLE);
        tvPayAgain.setVisibility(View.VISIBLE);
        yzRightTittle.setText(R.string.finish);
        // A null message falls back to the generic pay_fail string.
        tvPayFailReason.setText(msg == null ? ResourceUtils.getString(R.string.pay_fail) : msg);
        Log.d("I/呵呵", "onPayFail: ");
    }

    /**
     * 刷新页面为支付成功
     */
    private void refreshToSuccess() {
        // Updating payResult makes the next title-bar tap finish the screen; the fail panel is not
        // touched because it was never shown while processing.
        payResult = PayState.onPaySuccess;
        tvPayAgain.setVisibility(View.GONE);
        yzRightTittle.setText(R.string.finish);
        tvPayProcess.setVisibility(View.GONE);
        tvPaySuccess.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including back navigation, so the pay screens behind are told to
        // close unless pay-again was chosen.
        if (!payAgain) {
            closeActivityBehind();
        }
    }

    /**
     * 初始化充值订单数据
     */
    private void initItemData() {
        // The order summary comes from the single PayOrangeItem instance, not from the fragment's
        // arguments.
        diamondNum = PayOrangeItem.getInstance().getNum();
        isDoubled = PayOrangeItem.getInstance().isDoubled();
        giveMore = PayOrangeItem.getInstance().getGiveMore();
        // diamondNum is a float, so string concatenation prints a decimal part; for example, 100
        // shows as "100.0".
        tvDiamondNum.setText(diamondNum + "");
        // Currency and price are joined with no separator; for example, a currency of "$" and a
        // price of "6.99" show as "$6.99".
        tvMoneyToPay.setText(PayOrangeItem.getInstance().getPrice().currency + PayOrangeItem.getInstance().getPrice().price);
        ivDoubled.setVisibility(isDoubled ? View.VISIBLE : View.GONE);
        // Zero hides the bonus line; otherwise the #DIAMONDS# placeholder in the resource string
        // is replaced, so a giveMore of 20 puts "20" in its place.
        if (giveMore == 0) {
            tvGiveMore.setVisibility(View.GONE);
        } else {
            tvGiveMore.setText(ResourceUtils.getString(R.string.recharge_send_diamonds).replace("#DIAMONDS#", giveMore + ""));
        }
        tvPayWay.setText(payWayChineseName);
    }
}
