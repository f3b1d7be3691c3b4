/*
 * Starts PayPal payments and reads their results. excutePayment starts PayPalService with a config
 * built from the client id, then 500 ms later launches PaymentActivity from the caller's fragment.
 * The fragment's result goes to onPayPalActivityResult, which stops the service; for an approved
 * payment it also shows a toast and hands the payment id to the listener. A static flag tracks
 * whether this class started the service, and a static map lets callers register a currency for
 * each country id.
 */
package com.ixnetor.community.pay.paypal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;

import com.ixtevo.constants.CommonConfig;
import com.ixtevo.utils.LogUtils;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;

import java.math.BigDecimal;

import org.json.JSONException;

/**
 * Pay工具类
 */

public class PayPalUtils {

    //币种代码
    public static final String CURRENCY_TAIWAN          = "TWD";
    public static final String CURRENCY_HONGKONG        = "HKD";
    public static final String CURRENCY_US        = "USD";

    /**
     * Country id to currency registry, filled by addSupportCurency and setCountryCurency;
     * getPayPalCurrencyCode uses its own switch and does not read it.
     */
    public static final SparseArray<String> sCurrencyMap = new SparseArray<>();

    /**
     * Sandbox when CommonConfig.DEBUG_MODE is set, production otherwise; the same value goes to
     * both the service and the payment screen.
     */
    private static final String CONFIG_ENVIRONMENT =
            CommonConfig.DEBUG_MODE ? PayPalConfiguration.ENVIRONMENT_SANDBOX :
                    PayPalConfiguration.ENVIRONMENT_PRODUCTION;

    /**
     * Set once the service start is requested and cleared by closePayPalService, so a second close
     * does not call stopService again.
     */
    private static boolean sIsServiceActive = false;


    public static void excutePayment(final BaseView baseView,final int requestCode, String clientId, final String orderId,
                                     final  String currency, final String amount) {
        final PayPalConfiguration config = new PayPalConfiguration()
                .environment(CONFIG_ENVIRONMENT)
                .clientId(clientId);
        Intent intentService = new Intent(baseView.getContext(), PayPalService.class);
        intentService.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        baseView.getContext().startService(intentService);
        sIsServiceActive = true;
        Handler handler = new Handler(baseView.getContext().getApplicationContext().getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override public void run() {
                // new BigDecimal keeps a string such as "30.00" exact, and throws
                // NumberFormatException for text that is not a number.
                PayPalPayment payment = new PayPalPayment(new BigDecimal(amount), currency, "To buy diamonds", PayPalPayment
                        .PAYMENT_INTENT_SALE);
                payment.custom(orderId);
                Intent intent = new Intent(baseView.getContext(), PaymentActivity.class);
                intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
                intent.putExtra(PaymentActivity.EXTRA_PAYMENT, payment);
                // Launched through the fragment, so the result comes back to that fragment's
                // onActivityResult with requestCode.
                baseView.getFragment().startActivityForResult(intent, requestCode);
            }
        }, 500);

    }

    public static void onPayPalActivityResult(int resultCode, Intent data, Activity activity,PayPalFinishListener payPalFinishListener) {
        String payId = "";
        if (resultCode == Activity.RESULT_OK) {
            PaymentConfirmation confirm = data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
            if (confirm != null) {
                try {
                    LogUtils.i("paypal--" + confirm.toJSONObject().toString(4));
                    LogUtils.i("paypal--" + confirm.getPayment().toJSONObject().toString(4));
                    // The service is stopped as soon as a confirmation is present, before the
                    // response state is checked, so results that are not approved also stop it.
                    closePayPalService(activity);
                    payId = confirm.toJSONObject().getJSONObject("response").getString("id");
                    // Only the state "approved" shows the success toast and reaches the listener;
                    // any other state ends here without a message.
                    if (confirm.toJSONObject().getJSONObject("response").getString("state").equals("approved")) {
                        ToastUtils.show(R.string.recharge_suc);
                        if (payPalFinishListener!=null){
                            payPalFinishListener.handlePayResult(payId,activity);
                        }

                    }
                } catch (JSONException e) {
                    // A missing response, id or state field throws here and is only logged.
                    LogUtils.e("paypalan extremely unlikely failure occurred: ", e);
                }
            } else {
                LogUtils.e("paypalPaymentConfirmation 对象为空 ");
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            ToastUtils.show(R.string.cancle_pay);
        } else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {
            Log.i("paypal", "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");
        }
    }


    public static void closePayPalService(Context activity) {
        if (sIsServiceActive) {
            activity.stopService(new Intent(activity, PayPalService.class));
            sIsServiceActive = false;
        }
    }


    public static String getPayPalCurrencyCode(int countryID) {
        //台湾：台币，香港：港币，美国及其他：美金
        String currency ;
        // For example 886 gives TWD and 852 gives HKD; 1 and every other id give USD.
        switch (countryID) {
            case 886:
                currency = CURRENCY_TAIWAN;
                break;
            case 852:
                currency = CURRENCY_HONGKONG;
                break;
            case 1:
                currency = CURRENCY_US;
                break;
            default:
                currency = CURRENCY_US;
                break;
        }
        return currency;
    }

    /**
     * True only after a currency was put for that id through addSupportCurency or
     * setCountryCurency.
     */
    public static boolean isCurrencySupport(int countryId){
        return sCurrencyMap.get(countryId)!=null;
    }

    public static void addSupportCurency(int countryId,String currenty){
        sCurrencyMap.put(countryId,currenty);
    }


    public static void setCountryCurency(int countryId, String currenty) {
        sCurrencyMap.put(countryId, currenty);
    }

    public static String getCountryCurency(int countryId){
        return sCurrencyMap.get(countryId);
    }

}
