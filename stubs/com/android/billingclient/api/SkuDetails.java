// Stand-in for Google Play Billing (the Play Billing 3 API that BillingHelper calls).
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
