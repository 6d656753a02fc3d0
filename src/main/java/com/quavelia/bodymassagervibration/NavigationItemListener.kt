/*
 * Handles taps on the drawer's items: the remove-ads item asks the shared billing client for that
 * in-app product and, once it is found, opens the purchase screen over the activity; every tap
 * then closes the drawer.
 */
package com.quavelia.bodymassagervibration

import android.view.MenuItem
import androidx.core.view.GravityCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetailsParams
import com.google.android.material.navigation.NavigationView

/**
 * Handles the navigation drawer's items. "Remove ads" starts the purchase of the "remove_ads" upgrade;
 * [BillingHelper] restarts [LauncherActivity] when it completes.
 */
class NavigationItemListener(private val activity: MainActivityNew) :
    NavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.nav_remove_ads) {
            purchaseRemoveAds()
        }
        activity.binding.root.closeDrawer(GravityCompat.START)
        // Returning true marks every item as handled, even those with no action here.
        return true
    }

    private fun purchaseRemoveAds() {
        // With no billing client available, the tap only closes the drawer.
        val billingClient = BodyMassager.billingHelper.billingClient ?: return
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf("remove_ads"))
            .setType(BillingClient.SkuType.INAPP)
            .build()
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !skuDetailsList.isNullOrEmpty()) {
                // Only one product is queried, so the first result is the one to buy; a failed or
                // empty query does nothing.
                val flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetailsList[0])
                    .build()
                billingClient.launchBillingFlow(activity, flowParams)
            }
        }
    }
}
