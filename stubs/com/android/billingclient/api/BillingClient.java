// Stand-in for Google Play Billing (the Play Billing 3 API that BillingHelper calls).
// It plays the Play Store for this app in memory, for the life of the process, and answers unpaid:
// only a test's own call to addPurchase, payNextPurchase or refuseConnection changes that.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public @interface SkuType {
        String INAPP = "inapp";
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    private static final List<Purchase> store = new ArrayList<>();
    private static int lastToken;
    private static boolean payNext;
    private static boolean refuseConnection;

    private final PurchasesUpdatedListener listener;
    private boolean ready;
    private BillingClientStateListener stateListener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Calls back at once on the caller's thread; Play Billing answers later, asynchronously.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        this.stateListener = stateListener;
        ready = !refuseConnection;
        stateListener.onBillingSetupFinished(new BillingResult(
                ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_UNAVAILABLE));
    }

    public boolean isReady() {
        return ready;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new ArrayList<>(store));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase = find(params.getPurchaseToken());
        if (purchase != null) purchase.acknowledged = true;
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(
                purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase purchase = find(params.getPurchaseToken());
        store.remove(purchase);
        responseListener.onConsumeResponse(new BillingResult(
                purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED), params.getPurchaseToken());
    }

    /**
     * Gives details for every SKU asked, where Play Billing returns only products set up for the
     * app.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), null);
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) details.add(new SkuDetails(sku));
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
    }

    /**
     * Settles the purchase before returning and shows no purchase screen, while Play Billing calls
     * onPurchasesUpdated only after the user acts.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (payNext) {
            payNext = false;
            Purchase purchase = addPurchase(params.getSkuDetails().getSku(), Purchase.PurchaseState.PURCHASED);
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(purchase));
        } else {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    private static Purchase find(String purchaseToken) {
        for (Purchase purchase : store) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) return purchase;
        }
        return null;
    }

    /** For tests: puts a purchase of the SKU in that state, not yet acknowledged, in the store. */
    public static Purchase addPurchase(String sku, int purchaseState) {
        Purchase purchase = new Purchase(sku, purchaseState, "token-" + ++lastToken);
        store.add(purchase);
        return purchase;
    }

    /** For tests: the next purchase flow pays. */
    public static void payNextPurchase() {
        payNext = true;
    }

    /** For tests: the next connections answer SERVICE_UNAVAILABLE. */
    public static void refuseConnection() {
        refuseConnection = true;
    }

    /** For tests: the Play Store drops this client's connection. */
    public void disconnect() {
        ready = false;
        stateListener.onBillingServiceDisconnected();
    }

    /** For tests: an empty store that answers unpaid. */
    public static void reset() {
        store.clear();
        payNext = false;
        refuseConnection = false;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing, and build accepts a builder without it; Play Billing's build throws unless
         * it was called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
