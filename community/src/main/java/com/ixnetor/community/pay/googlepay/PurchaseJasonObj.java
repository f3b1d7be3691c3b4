package com.ixnetor.community.pay.googlepay;

/**
 * The fields of a Google Play purchase's data JSON that the verify step reads: developerPayload
 * carries the server order id the purchase was launched for.
 */
public class PurchaseJasonObj {

    private String developerPayload;

    public String getDeveloperPayload() {
        return developerPayload;
    }
}
