/*
 * Runs one Google Play payment for a fixed product. It first checks Play services, then resends
 * purchases saved from earlier attempts to the server for verification, shows a loading dialog,
 * and asks GooglePayHelper to set up billing. GooglePayHelper answers through
 * mConsumePurchasesHandler: code 1 means old purchases were consumed and starts the purchase flow,
 * code 2 means the new purchase was consumed and closes the processing dialog. A finished purchase
 * is consumed, saved locally and verified by the server. A server success removes the saved copy,
 * while network failures are retried.
 */
package com.ixnetor.community.pay.googlepay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.ixtevo.utils.LogUtils;
import com.google.gson.Gson;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.pay.YzPayOrderBean;
import com.ixnetor.community.firebase.analytics.FALogEvenHelper;
import com.ixnetor.community.helper.google.GoogleSignInHelper;
import com.ixnetor.community.lib_level_util.entity.YzPayType;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.pay.IPayOperate;
import com.ixnetor.community.pay.googlepay.util.Purchase;
import com.ixnetor.community.pay.inter.IPay;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.util.Map;

public class GooglePayImpl implements IPayOperate, PurchaseFinishedListener {

    /**
     * Set in pay and used by the handler and purchaseFinished, so pay must run before any helper
     * callback arrives.
     */
    private BaseView mBaseView;
    private CustomDialog mCustomDialog;
    private Handler mHandler = null;
    private String mProductId = "";
    /**
     * Maximum number of delayed retries after network failures, shared by all authentications this
     * instance runs.
     */
    private final int RETRY_COUNT = 5;
    private AuthenOrderListener authenOrderListener;
    /**
     * Set from the order in pay, overwritten in authenOrder by each purchase's developer payload,
     * and passed as the payload when the purchase flow starts.
     */
    private String mOrderID = "";

    public interface AuthenOrderListener {
        void authenSuc();
    }

    public void setAuthenOrderListener(AuthenOrderListener authenOrderListener) {

        this.authenOrderListener = authenOrderListener;
    }

    public GooglePayImpl(String productId) {
        mProductId = productId;
    }

    @Override
    public void pay(BaseView baseView, IPay payActivity, YzPayOrderBean yzPayOrderBean) {

        mBaseView = baseView;
        // Returns before any order state or dialog is set, so unsupported devices only see the
        // toast and the services prompt.
        if (!GoogleSignInHelper.INSTANCE.isGooglePlayAvailable(baseView.getContext())) {
            YzToastUtils.show(ResourceUtils.getString(R.string.not_support_google_pay));
            GoogleSignInHelper.INSTANCE.notSupportGoogleServices(baseView.getBaseActivity());
            return;
        }

        mOrderID = yzPayOrderBean.getOrderId();

        LogUtils.debug("*********yzPayOrderBean.getPayInfo().getKey()************ = " + yzPayOrderBean.getPayInfo().getKey());

        //开始支付不进行，以前完成未认证订单
        authenConsumedPurchase();

        mBaseView.showDialog(CustomDialogUtils.showCommonLoadingDialog(baseView.getBaseActivity(),
                ResourceUtils.getString(R.string.pay_order_loading)), DialogID.GOOGLE_PAY_LOADING_DIALOG);

        // The pay info key is handed over as IabHelper's public key, and this handler receives the
        // consume codes.
        GooglePayHelper.getInstance().launchPurchaes(baseView.getBaseActivity(), yzPayOrderBean.getPayInfo().getKey(),
                mConsumePurchasesHandler);
    }

    /**
     * Created without an explicit looper, so it runs on the looper of the thread constructing this
     * object.
     */
    private Handler mConsumePurchasesHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Code 2 closes the processing dialog opened in purchaseFinished.
                case GooglePayHelper.SINGLE_PURCHASES_COSUME:
                    LogUtils.debug("本次购买的商品消耗成功");
                    mBaseView.cancelDialog(DialogID.GOOGLE_PAY_ORDER_DEAL);
                    break;
                case GooglePayHelper.MUTIL_PURCHASES_COSUME:
                    // Code 1 closes the loading dialog from pay and starts the Play purchase flow,
                    // with this object receiving the result.
                    mBaseView.cancelDialog(DialogID.GOOGLE_PAY_LOADING_DIALOG);
                    GooglePayHelper.getInstance().lauchPurchaseFlow(mBaseView.getBaseActivity(), mProductId, mOrderID, GooglePayImpl.this);
                    break;
                // Code 3 is only logged.
                case GooglePayHelper.PURCHASES_COSUME_AFTER_FINISH_PURCHAASES:
                    LogUtils.debug("-----消耗成品成功----");
                    break;
            }
        }
    };


    @Override
    public void purchaseFinished(Purchase purchase) {

        // The purchase is saved before server verification starts, so if verification never
        // succeeds the next pay call submits it again.
        if (purchase != null) {
            LogUtils.debug("------purchaseFinished-------");
            mBaseView.showDialog(CustomDialogUtils.showCommonLoadingDialog(mBaseView.getBaseActivity(),
                    ResourceUtils.getString(R.string.pay_order_dealing)), DialogID.GOOGLE_PAY_ORDER_DEAL);
            GooglePayHelper.getInstance().consumeProduct(purchase);

            //该Purchase的字符串形式保存下来
            PurchaseSaveHelper.getInstances().savePurchase(purchase);

            authenOrder(purchase, true);

            FALogEvenHelper.logPaySuccessEvent(mBaseView.getBaseActivity(), YzPayType.GOOGLEPAY);


        }

    }

    /*
    * func: 找出之前消耗完，后台未认证的订单
    * */

    private void authenConsumedPurchase() {
        // Returns null when nothing is stored and drops purchases older than seven days, so only
        // recent unverified purchases are resent.
        Map<String, Purchase> purchaseMap = PurchaseSaveHelper.getInstances().getAllPurChase();

        if (purchaseMap != null) {
            for (Map.Entry<String, Purchase> entry : purchaseMap.entrySet()) {

                authenOrder(entry.getValue(), false);
            }
        }
    }

    /**
     * A single counter for all purchases: retries for several pending purchases use the same
     * budget of five.
     */
    private int mOrderAuthTimes = 0;

    /**
     * Reads the developer payload from the purchase JSON as the order ID, then posts the order ID,
     * signature and raw JSON to the server. Server success notifies the listener and deletes the
     * saved purchase; a server-side rejection shows its message and keeps the purchase saved for a
     * later pay call.
     */
    private void authenOrder(final Purchase purchase, final boolean isAuthenOrder) {
        LogUtils.debug("*********** mOrderID ************* = " + mOrderID);
        LogUtils.debug("*********** purchase.getOriginalJson() ************* = " + purchase.getOriginalJson());

        PurchaseJasonObj purchaseJasonObj = new Gson().fromJson(purchase.getOriginalJson(), PurchaseJasonObj.class);

        mOrderID = purchaseJasonObj.getDeveloperPayload();


        HttpUtils.googlePayAuthen(mOrderID, purchase.getSignature(), purchase.getOriginalJson()).subscribeUiHttpRequest
                (new HttpRxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if (result.httpRequestSuccess()) {
                            if (authenOrderListener != null) {
                                authenOrderListener.authenSuc();
                            }
                            PurchaseSaveHelper.getInstances().remvoePurchase(purchase);
                        } else {
                            YzToastUtils.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // With the counter at 0, the first five network failures raise it to 1
                        // through 5 and each schedules a retry; the sixth failure resets it to 0
                        // and stops, giving six attempts in all.
                        if (mOrderAuthTimes < RETRY_COUNT) {
                            mOrderAuthTimes++;
                            reAuthenOrder(purchase, isAuthenOrder);
                        } else {
                            mOrderAuthTimes = 0;
                        }
                    }
                });
    }

    /**
     * The retry runs on the main looper after 2000 ms; the handler is created once and reused.
     */
    private void reAuthenOrder(final Purchase purchase, final boolean isAuthenOrder) {

        // retry on the main thread after a short delay
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());

        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                authenOrder(purchase, isAuthenOrder);
            }
        }, 2000);

    }

    public void notLoginGoogleAccountTips(Context activity) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is kept in a field so this click listener can reach it and dismiss
                // it.
                mCustomDialog.dismiss();
            }
        };
        // A single-button dialog telling the user no Google account is signed in.
        mCustomDialog = CustomDialogUtils.showTextSingleButtonDialog(activity, null,
                activity.getString(R.string.not_login_google_account), false, listener);
        mCustomDialog.show();
    }
}
