package com.ixnetor.community.pay.googlepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingStandIn;
import com.ixnetor.community.Screens;
import com.ixnetor.community.pay.googlepay.util.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GooglePayHelperTest {

    /**
     * A Google Play recharge as GooglePayImpl drives it: set up billing, consume what is owned,
     * then, on the consumed message, start the buy flow. The billing stand-in leaves it unpaid, so
     * no purchase reaches the listener and the error is shown.
     */
    @Test
    public void rechargeLeftUnpaidByBillingEndsWithoutPurchase() {
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "InAppBillingService";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(bind, info);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "InAppBillingService"), new InAppBillingStandIn());

        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Purchase> purchases = new ArrayList<>();
        final List<Integer> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                messages.add(msg.what);
                if (msg.what == GooglePayHelper.MUTIL_PURCHASES_COSUME) {
                    GooglePayHelper.getInstance().lauchPurchaseFlow(activity, "diamond_60", "order-1",
                            new PurchaseFinishedListener() {
                                @Override
                                public void purchaseFinished(Purchase purchase) {
                                    purchases.add(purchase);
                                }
                            });
                }
            }
        };

        GooglePayHelper.getInstance().launchPurchaes(activity, "licence-key", handler);
        Screens.until(() -> ShadowDialog.getLatestDialog() != null);

        assertEquals(1, messages.size());
        assertEquals(GooglePayHelper.MUTIL_PURCHASES_COSUME, (int) messages.get(0));
        assertTrue(purchases.isEmpty());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(text, text.contains("User Canceled"));
        GooglePayHelper.getInstance().unBindService();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
