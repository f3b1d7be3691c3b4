package com.ixnetor.community.pay.googlepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnetor.community.pay.googlepay.util.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PurchaseSaveHelperTest {

    private static Purchase purchase(String orderId, long purchaseTime) throws Exception {
        return new Purchase("inapp", "{\"orderId\":\"" + orderId + "\",\"productId\":\"diamond_60\",\"purchaseTime\":"
                + purchaseTime + ",\"developerPayload\":\"order-" + orderId + "\",\"purchaseToken\":\"t-" + orderId + "\"}",
                "signature-" + orderId);
    }

    /**
     * Purchases wait in storage for the server's verification: a stored one comes back whole, one
     * bought more than seven days ago is dropped, and a verified one is removed.
     */
    @Test
    public void storedPurchasesWaitForVerificationForSevenDays() throws Exception {
        long now = System.currentTimeMillis();
        PurchaseSaveHelper helper = PurchaseSaveHelper.getInstances();
        Purchase fresh = purchase("GPA.1", now - 60_000L);
        helper.savePurchase(fresh);
        helper.savePurchase(purchase("GPA.2", now - 8L * 24 * 60 * 60 * 1000));

        Map<String, Purchase> waiting = helper.getAllPurChase();
        assertEquals(1, waiting.size());
        Purchase back = waiting.values().iterator().next();
        assertEquals("GPA.1", back.getOrderId());
        assertEquals("order-GPA.1", back.getDeveloperPayload());
        assertEquals(fresh.getOriginalJson(), back.getOriginalJson());
        assertEquals("signature-GPA.1", back.getSignature());

        helper.remvoePurchase(back);
        assertTrue(helper.getAllPurChase().isEmpty());
    }
}
