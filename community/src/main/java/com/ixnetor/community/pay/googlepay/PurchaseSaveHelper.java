/*
 * Stores purchases still awaiting server verification in SharedPreferences as one JSON map from
 * key to purchase JSON, mirrored in purchaseStrMap. Each save or remove rewrites the whole map,
 * and loading drops entries older than seven days.
 */
package com.ixnetor.community.pay.googlepay;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.pay.googlepay.util.Purchase;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public  class PurchaseSaveHelper {
    /**
     * 7*24*60*60*1000 gives 604,800,000 ms, which is seven days and still fits in an int before
     * being widened to long.
     */
    private final long MAX_VALID_TIME = 7*24*60*60*1000;
    private static PurchaseSaveHelper mInstances = null;
    private PurchaseSaveHelper() {

        // Loads the stored map at creation, so later saves, which rewrite the whole map, keep the
        // earlier entries; instance field initializers have already run, so PURCHASE_KEY and
        // purchaseStrMap are set.
        getAllPurChase();
    }

    public static PurchaseSaveHelper getInstances() {
        if (mInstances == null) {

            synchronized (PurchaseSaveHelper.class) {
                if (mInstances == null) {
                    mInstances = new PurchaseSaveHelper();
                }
            }
        }
        return mInstances;
    }

    private final String PURCHASE_KEY = "purchase_key";
    private Map<String, String> purchaseStrMap = new HashMap<>();


    public void savePurchase(Purchase purchase) {
        // The key is the purchase time followed by the order ID, so a time of 1500 and an order
        // "X7" give "1500X7"; remvoePurchase builds the same key to find the entry.
        String key = purchase.getPurchaseTime() + purchase.getOrderId();

        //把purchase转为string形式
        purchaseStrMap.put(key, JsonUtils.formatToJson(purchase));

        commitChange();

    }

    public void remvoePurchase(Purchase purchase) {
        String key = purchase.getPurchaseTime() + purchase.getOrderId();
        purchaseStrMap.remove(key);
        commitChange();
    }

    public Map<String, Purchase> getAllPurChase() {
        String jsonStr = SharedPrefUtils.readString(PURCHASE_KEY);
        Map<String, Purchase> purchaseMap = null;
        // Returns null rather than an empty map when nothing is stored, so callers must check for
        // null.
        if (StringUtils.isEmpty(jsonStr)) {
            return purchaseMap;
        }
        purchaseMap = new HashMap<>();

        // Replaces the in-memory map with the stored one; this drops nothing, because each change
        // has already been committed.
        purchaseStrMap = JsonUtils.getBean(purchaseStrMap.getClass(), jsonStr);

        Iterator<String> iterator = purchaseStrMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String str = purchaseStrMap.get(key);
            Purchase purchase = JsonUtils.getBean(Purchase.class, str);
            long curTime = System.currentTimeMillis();
            // Expired entries leave purchaseStrMap here, but storage only changes at the next
            // commitChange from a save or remove.
            if( curTime - purchase.getPurchaseTime() > MAX_VALID_TIME ){

                //超过最大时间就不再重新存储到本地
                iterator.remove();
            }else {
                purchaseMap.put(key, purchase);
            }

        }

        return purchaseMap;
    }

    /**
     * Serializes the whole map and overwrites the stored value under PURCHASE_KEY.
     */
    public void commitChange(){
        String jsonStr = JsonUtils.formatToJson(purchaseStrMap);

        SharedPrefUtils.write(PURCHASE_KEY, jsonStr);
    }

}
