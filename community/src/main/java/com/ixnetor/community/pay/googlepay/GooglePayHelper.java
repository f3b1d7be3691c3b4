/*
 * Wraps one shared IabHelper for Google Play in-app billing and reports progress to a caller's
 * Handler with integer codes. launchPurchaes sets up the helper once and then queries the
 * inventory. Every purchase found is consumed in bulk, and code 1 is sent afterwards. The caller
 * then calls lauchPurchaseFlow, passes the activity result back through onActivityResult, and
 * receives the purchase through its PurchaseFinishedListener; consuming that single purchase sends
 * code 2. A null mHelper means billing is not set up or has been disposed, so every callback
 * returns early in that case.
 */
package com.ixnetor.community.pay.googlepay;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.pay.googlepay.util.IabBroadcastReceiver;
import com.ixnetor.community.pay.googlepay.util.IabHelper;
import com.ixnetor.community.pay.googlepay.util.IabResult;
import com.ixnetor.community.pay.googlepay.util.Inventory;
import com.ixnetor.community.pay.googlepay.util.Purchase;

import java.util.List;

/**
 * Used as a process-wide singleton, so the helper, context, handler and listener fields all hold
 * whatever the most recent caller supplied.
 */
public class GooglePayHelper implements IabBroadcastReceiver.IabBroadcastListener {

    static final String TAG = "YaBoLiveGooglePay";
    /**
     * Message code sent to mConsumePurchasesHandler once a single purchase has been consumed.
     */
    public final static int SINGLE_PURCHASES_COSUME = 2;
    /**
     * Message code sent once the bulk consumption of inventory purchases ends, whatever the
     * individual results were.
     */
    public final static int MUTIL_PURCHASES_COSUME = 1;
    /**
     * A code the receiving handler accepts, but no method in this class sends it.
     */
    public final static int PURCHASES_COSUME_AFTER_FINISH_PURCHAASES = 3;

    private static GooglePayHelper mInstance = null;

    /**
     * Created on the first launchPurchaes call and set back to null by unBindService; each async
     * listener checks it so late callbacks after disposal do nothing.
     */
    private IabHelper mHelper;

    private IabBroadcastReceiver mBroadcastReceiver;

    /**
     * Request code handed to launchPurchaseFlow for the Play purchase activity.
     */
    static final int RC_REQUEST = 10001;
    private PurchaseFinishedListener purchaseListener;
    private Context mContext;
    /**
     * The context the broadcast receiver was registered on, kept so unBindService unregisters from
     * the same context even after mContext has changed.
     */
    private Context mReceiverContext;

    /**
     * Replaced on every launchPurchaes call, so only the latest caller receives the consume codes.
     */
    private Handler mConsumePurchasesHandler;

    /**
     * Inventory callback shared by the initial query, consumeAllPurchases and receivedBroadcast,
     * so every query ends in a bulk consume.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "Query inventory finished.");
            if (mHelper == null) {
                return;
            }

            // 拿出所有未处理的订单
            consumeProduct(inventory.getAllPurchases());

            // Is it a failure?
            if (result.isFailure()) {
                complain("Failed to query inventory: " + result);
                return;
            }

            Log.d(TAG, "Query inventory was successful.");

        }
    };
    /**
     * Receives the purchase-flow outcome from IabHelper after onActivityResult forwards the
     * activity result.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            // if we were disposed of in the meantime, quit.
            if (mHelper == null) return;

            if (result.isFailure()) {
                //点击取消按钮时，走此回调
                if (result.getResponse() != IabHelper.IABHELPER_USER_CANCELLED) {
                    complain("Error purchasing: " + result);
                }

                LogUtils.debug(result.getMessage());
                return;
            }

            // Only successful purchases reach the listener that lauchPurchaseFlow stored.
            if (purchaseListener != null) {
                purchaseListener.purchaseFinished(purchase);
            }
        }
    };
    /**
     * Completion of a single-purchase consume started by the public consumeProduct.
     */
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {

        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {

            Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

            if (mHelper == null) {
                return;
            }
            // The code is sent before the result is checked, so the caller's processing dialog is
            // closed on both success and failure.
            if (mConsumePurchasesHandler != null) {
                mConsumePurchasesHandler.sendEmptyMessage(SINGLE_PURCHASES_COSUME);
            }

            if (result.isSuccess()) {
                Log.d(TAG, "Consumption successful. Provisioning.");
            } else {
                complain("Error while consuming: " + result);
            }
            LogUtils.debug(result.getMessage());
            Log.d(TAG, "End consumption flow.");
        }
    };

    /**
     * Completion of the bulk consume started by the private list overload of consumeProduct.
     */
    IabHelper.OnConsumeMultiFinishedListener mConsumeMultiFinishedListener = new IabHelper.OnConsumeMultiFinishedListener
            () {


        @Override
        public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
            Log.d(TAG, "Consumption finished. Purchase: " + purchases.size() + ", result: " + results
                    .size());

            if (mHelper == null) {
                return;
            }

            if (results.size() > 0) {
                LogUtils.debug(results.get(0).getMessage());
            }

            for (IabResult result : results) {
                LogUtils.debug(result.getMessage());
            }

            LogUtils.debug("Consumption finished. Purchase:" + results.size());
            // Sent regardless of how many consumptions failed, because this code is what lets the
            // caller proceed to the purchase flow.
            if (mConsumePurchasesHandler != null) {
                mConsumePurchasesHandler.sendEmptyMessage(MUTIL_PURCHASES_COSUME);
            }
        }


    };

    private void GooglePayHelper() {

    }

    /**
     * Double-checked lazy creation; the second null check inside the lock stops two threads from
     * each creating an instance.
     */
    public static GooglePayHelper getInstance() {
        if (mInstance == null) {
            synchronized (GooglePayHelper.class) {
                if (mInstance == null) {
                    mInstance = new GooglePayHelper();
                }
            }

        }
        return mInstance;
    }


    /**
     * The first call creates the helper and starts asynchronous setup; later calls reuse it and go
     * straight to the inventory query. Either path ends with code 1 on the handler, but only if
     * the query and consume actually run.
     */
    public void launchPurchaes(Context context, final String base64EncodedPublicKey, Handler handler) {

        mContext = context;
        mConsumePurchasesHandler = handler;
        // An existing helper means setup was already started, so setup is skipped and the query
        // runs directly.
        if (mHelper != null) {
            queryAllInventoryAndConsume();
            return;
        }

        mHelper = new IabHelper(context, base64EncodedPublicKey);

        // enable debug logging (for a production application, you should set this to false).
        mHelper.enableDebugLogging(false);

        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                Log.d(TAG, "Setup finished.");

                // On setup failure no query runs, so no code 1 is sent and the purchase flow never
                // starts for this call.
                if (!result.isSuccess()) {
                    // Oh noes, there was a problem.
                    complain("Problem setting up in-app billing: " + result);
                    return;
                }

                // Have we been disposed of in the meantime? If so, quit.
                if (mHelper == null) {
                    return;
                }

                // Important: Dynamically register for broadcast messages about updated purchases.
                Log.d(TAG, "Setup successful. Querying inventory.");
                queryAllInventoryAndConsume();

                // The receiver is registered only after setup succeeds and mHelper is still
                // present, with the singleton as listener, so purchase updates trigger
                // receivedBroadcast.
                mBroadcastReceiver = new IabBroadcastReceiver(mInstance);
                IntentFilter broadcastFilter = new IntentFilter(IabBroadcastReceiver.ACTION);
                // The registering context is remembered separately so later changes to mContext do
                // not affect unregistering.
                mReceiverContext = mContext;
                mReceiverContext.registerReceiver(mBroadcastReceiver, broadcastFilter);

            }
        });
    }

    /**
     * Starts the inventory query whose listener consumes all purchases; a query already in
     * progress is reported through an alert instead.
     */
    private void queryAllInventoryAndConsume() {
        try {
            mHelper.queryInventoryAsync(mGotInventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            complain("Error querying inventory. Another async operation in progress.");
            e.printStackTrace();
        }
    }

    /**
     * The list overload reports through code 1, the single overload below through code 2.
     */
    private void consumeProduct(List<Purchase> purchase) {

        if (mHelper != null) {
            try {
                mHelper.consumeAsync(purchase, mConsumeMultiFinishedListener);
            } catch (IabHelper.IabAsyncInProgressException e) {
                complain("Error consuming. Another async operation in progress.");
                return;
            }
        }

    }

    public void consumeProduct(Purchase purchase) {

        if (mHelper != null) {
            try {
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            } catch (IabHelper.IabAsyncInProgressException e) {
                complain("Error consuming. Another async operation in progress.");
                return;
            }
        }

    }

    /**
     * Re-runs the query-and-consume path without setup, silently ignoring a query already in
     * progress.
     */
    public void consumeAllPurchases() {

        try {
            if (mHelper != null) {
                mHelper.queryInventoryAsync(mGotInventoryListener);
            }

        } catch (IabHelper.IabAsyncInProgressException e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener is stored even when the flow cannot start because the helper or the activity is
     * null.
     */
    public void lauchPurchaseFlow(Activity acitivity, String productID, String payLoad, PurchaseFinishedListener listener) {

        purchaseListener = listener;
        if (mHelper != null && acitivity != null) {
            try {
                mHelper.launchPurchaseFlow(acitivity, productID, RC_REQUEST, mPurchaseFinishedListener, payLoad);
            } catch (IabHelper.IabAsyncInProgressException e) {
                complain("Error launching purchase flow. Another async operation in progress.");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false when billing is not active, so the caller must handle the result itself;
     * otherwise returns whether IabHelper claimed the request code.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

        if(mHelper == null){
            return false;
        }
        // Pass on the activity result to the helper for handling

        if (requestCode == 0) {
            Toast.makeText(mContext, mContext.getString(R.string.cancle_pay), Toast
                    .LENGTH_LONG).show();
        }
        return mHelper.handleActivityResult(requestCode, resultCode, data);

    }

    /**
     * A purchases-updated broadcast re-runs the query through mGotInventoryListener, so any owned
     * purchases are consumed and code 1 is sent again.
     */
    @Override
    public void receivedBroadcast() {
        // Received a broadcast notification that the inventory of items has changed
        Log.d(TAG, "Received broadcast notification. Querying inventory.");
        try {
            mHelper.queryInventoryAsync(mGotInventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            complain("Error querying inventory. Another async operation in progress.");
        }
    }

    /**
     * Every billing error is both logged and shown to the user in a dialog.
     */
    void complain(String message) {
        Log.e(TAG, "**** TrivialDrive Error: " + message);
        alert("Error: " + message);
    }


    void alert(String message) {
        // The dialog uses mContext from the latest launchPurchaes call, which needs to be an
        // Activity for the dialog to appear; GooglePayImpl passes its base activity.
        AlertDialog.Builder bld = new AlertDialog.Builder(mContext);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        Log.d(TAG, "Showing alert dialog: " + message);
        bld.create().show();
    }


    /**
     * After this call mHelper is null, so the next launchPurchaes performs a full setup again.
     */
    public void unBindService() {

        if (mHelper != null) {
            mHelper.disposeWhenFinished();
            // the receiver is only registered once setup has succeeded
            if (mReceiverContext != null && mBroadcastReceiver != null) {
                mReceiverContext.unregisterReceiver(mBroadcastReceiver);
                mBroadcastReceiver = null;
                mReceiverContext = null;
            }
            mHelper = null;
        }
    }

    /**
     * Returns true when AccountManager lists no accounts of type com.google.
     */
    public boolean isNotLoginGoogleAccount(Context context) {
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        return accounts.length <= 0 || accounts[0] == null;
    }
}
