package com.ixnetor.community.pay.googlepay.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The purchases the user owns, by product id, as the last inventory query found them.
 */
public class Inventory {

    private final Map<String, Purchase> mPurchaseMap = new HashMap<>();

    void addPurchase(Purchase p) {
        mPurchaseMap.put(p.getSku(), p);
    }

    public List<Purchase> getAllPurchases() {
        return new ArrayList<>(mPurchaseMap.values());
    }
}
