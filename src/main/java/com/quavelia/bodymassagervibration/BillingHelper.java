/*
 * Wraps a Play Billing client for one activity. setupBillingClient builds the client, opens its
 * connection and reports the outcome through BillingClientSetupListener. The other methods use the
 * same stored client, so setupBillingClient must run first. A completed or already-owned purchase
 * sends the user to LauncherActivity, and clearHistory consumes every in-app purchase the client
 * returns.
 */
package com.quavelia.bodymassagervibration;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;

import java.util.List;

public class BillingHelper {

    /**
     * Null until setupBillingClient runs, so calling acknowledgePurchase or clearHistory earlier
     * throws NullPointerException.
     */
    private BillingClient billingClient;

    public void setupBillingClient(Activity activity, BillingClientSetupListener billingClientSetupListener) {

        billingClient = BillingClient.newBuilder(activity)
                .setListener((billingResult, list) -> {

                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK ||
                            billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

                        activity.startActivity(new Intent(activity, LauncherActivity.class));
                    }
                }).enablePendingPurchases()
                .build();

        // Connecting is asynchronous: the callbacks, not this method's return, tell the caller
        // when the client is usable.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    Log.i("BILLING_CONNECTION", "RESULT OK");
                    billingClientSetupListener.onClientConnected();
                } else {
                    Log.i("BILLING_CONNECTION", "RESULT: " + billingResult.getResponseCode());
                    billingClientSetupListener.onClientConnectionFailed();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.i("BILLING_CONNECTION", "DISCONNECTED");
                // Skipped while the activity is finishing, so a disconnect during teardown reports
                // nothing.
                if (!activity.isFinishing()) billingClientSetupListener.onClientConnectionFailed();
            }
        });
    }

    public BillingClient getBillingClient() {
        return billingClient;
    }

    public void acknowledgePurchase(String purchaseToken) {

        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();

        // The callback is empty, so the outcome never reaches the caller.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {

        });
    }

    public interface BillingClientSetupListener {
        void onClientConnected();
        void onClientConnectionFailed();
    }

    public void clearHistory() {

        // Reads in-app purchases synchronously, so the client should already be reported as
        // connected.
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);

        List<Purchase> consumablePurchases = result.getPurchasesList();

        for (Purchase purchase : consumablePurchases) {

            ConsumeParams consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            // Each consume runs on its own; the method returns before they finish, and results
            // reach only the log.
            billingClient.consumeAsync(consumeParams, (billingResult, purchaseToken) -> {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseToken != null) {
                    Log.i("CLEAR_BILLING_HISTORY", "Success: " + billingResult.getResponseCode());

                } else {
                    Log.i("CLEAR_BILLING_HISTORY", "Fail: " + billingResult.getResponseCode());
                }
            });
        }
    }

}
