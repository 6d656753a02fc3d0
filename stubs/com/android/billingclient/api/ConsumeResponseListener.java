// Stand-in for Google Play Billing (the Play Billing 3 API that BillingHelper calls).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
