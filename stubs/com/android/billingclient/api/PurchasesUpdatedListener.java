// Stand-in for Google Play Billing (the Play Billing 3 API that BillingHelper calls).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
