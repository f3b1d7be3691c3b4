/*
 * Callback interface declaring a single no-argument method, initIabHelperFinish.
 */
package com.ixnetor.community.pay.googlepay;

public interface InitIabHelperFinishedLisenter {

    void initIabHelperFinish();
}
