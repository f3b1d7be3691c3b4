/*
 * Receives the PayPal payment id and the activity after an approved payment.
 */
package com.ixnetor.community.pay.paypal;

import android.app.Activity;

public interface PayPalFinishListener {
    void handlePayResult(String payId, Activity activity);
}
