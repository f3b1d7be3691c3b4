/*
 * Callback interface with two consumePurchases overloads: one takes a single Purchase, the other a
 * list of purchases.
 */
package com.ixnetor.community.pay.googlepay;

import com.ixnetor.community.pay.googlepay.util.Purchase;

import java.util.List;

public interface PurchaseConsumeListener {

    public void consumePurchases(Purchase purchase);

    public void consumePurchases(List<Purchase> purchase);
}
