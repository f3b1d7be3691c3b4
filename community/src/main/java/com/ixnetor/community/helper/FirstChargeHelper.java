/*
 * Fetches the first-charge offer and buys it through Google Play. showFirstChargeDialog requests
 * the offer for the default country code and hands a successful bean to the listener.
 * getFirstChargeOrder takes such a bean and asks the server for an order. On success it pays for
 * the offer's pid with a new GooglePayImpl and the shared pay callback. Server rejections show the
 * response's detail toast instead.
 */
package com.ixnetor.community.helper;

import com.ixtevo.rx.RxManage;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.pay.FirstChargeBean;
import com.ixnetor.community.entity.net.pay.FirstChargeOrder;
import com.ixnetor.community.entity.net.pay.YzPayOrderBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.pay.googlepay.GooglePayImpl;
import com.ixnetor.community.pay.inter.IPay;
import com.ixnetor.community.util.YzToastUtils;

/**
 * 首充
 */
public class FirstChargeHelper {

    /**
     * Replaced on every showFirstChargeDialog call. The success handler reads this field rather
     * than its own argument, so an earlier response reaches the newest listener.
     */
    private FirstChargeListener mFirstChargeListener;
    private static FirstChargeHelper instance;

    private FirstChargeHelper() {

    }

    /**
     * Lazily created without synchronization; all callers share the stored listener and the pay
     * callback.
     */
    public static FirstChargeHelper newInstance() {
        if (instance == null) {
            instance = new FirstChargeHelper();
        }

        return instance;
    }

    /**
     * Returns without a request when the bean or its recharge entity is null. fromId goes to the
     * server unchanged, and authenOrderListener is attached to the payment object built for this
     * order.
     */
    public void getFirstChargeOrder(final FirstChargeBean firstChargeBean, String fromId, final BaseView baseView, final GooglePayImpl.AuthenOrderListener authenOrderListener) {

        if (firstChargeBean == null || firstChargeBean.getRechargeEntity() == null) {
            return;
        }

        HttpUtils.firstRechargeOrderApply(firstChargeBean.getRechargeEntity().convertToString(), fromId)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<FirstChargeOrder>() {
                    @Override
                    public void onSuccess(FirstChargeOrder bean) {
                        if (bean.httpRequestSuccess()) {
                            GooglePayImpl googlePay = new GooglePayImpl(firstChargeBean.getRechargeEntity().getPid());
                            googlePay.setAuthenOrderListener(authenOrderListener);
                            // The order id and the key from the order's pay info form the Google
                            // Play order passed to pay.
                            googlePay.pay(baseView, pay, YzPayOrderBean.buildGooglePayOrder(bean.getOrderId(), bean.getPayInfo().getKey()));
                        } else {
                            bean.toastDetail();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                    }
                });
    }

    /**
     * 显示首充礼包最新数据
     */
    public void showFirstChargeDialog(RxManage manage, final FirstChargeListener listener) {
        // A null listener means no request at all; the subscription is added to manage so that its
        // owner controls it.
        if (listener != null) {
            mFirstChargeListener = listener;
            manage.add(HttpUtils.requestFirstCharge(DefaultAccountUtils.getDefaultCountryCode())
                    .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<FirstChargeBean>() {
                        @Override
                        public void onSuccess(FirstChargeBean bean) {
                            if (bean.httpRequestSuccess()) {
                                mFirstChargeListener.onSuccess(bean);
                            } else {
                                bean.toastDetail();
                            }
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            // Transport failures get a generic network error toast after the base
                            // handling; server rejections go through toastDetail in onSuccess
                            // instead.
                            super.onFailed(e);
                            YzToastUtils.showNetWorkError();
                        }
                    }));
        }
    }

    public interface FirstChargeListener{

        void onSuccess(FirstChargeBean bean);
    }

    /**
     * Shared by every payment this helper starts. It only logs order creation and shows toasts for
     * order failure, payment success and payment failure.
     */
    private IPay.IPayImp pay = new IPay.IPayImp() {
        @Override
        public void onStartPay() {
            super.onStartPay();
        }

        @Override
        public void onPayOrderSuccess(String orderId, String payInfo) {
            LogUtils.debug("payInfo：" + payInfo);
        }

        @Override
        public void onPayOrderFail(String msg) {
            YzToastUtils.show(msg);
        }

        @Override
        public void onPaySuccess() {
            YzToastUtils.show(R.string.congratulation_pay_suc);
        }

        @Override
        public void onPayFail(String msg) {
            YzToastUtils.show(msg);
        }
    };
}
