/*
 * Callback through which GooglePayHelper hands over a successful purchase; GooglePayImpl
 * implements it.
 */
package com.ixnetor.community.pay.googlepay;

import com.ixnetor.community.pay.googlepay.util.Purchase;

public interface PurchaseFinishedListener{

    public void purchaseFinished(Purchase purchase);
}
