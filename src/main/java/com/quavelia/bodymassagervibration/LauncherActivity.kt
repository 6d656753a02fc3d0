package com.quavelia.bodymassagervibration

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

/**
 * This class is responsible for connecting to BillingClient and then start MainActivity. It ensures that user's
 * "Pro" status is retrieved if he has purchased the upgrade before.
 */
class LauncherActivity : AppCompatActivity() {
    private var billingHelper = BodyMassager.billingHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the client exists and is ready, check the "Pro" status and start MainActivity.
        if (billingHelper.billingClient != null && billingHelper.billingClient!!.isReady) {
            checkIfPro()
            startMainActivity()
            return
        }
        // If the client doesn't exist, set it up and ensure that "isPro" is set. Then start MainActivity.
        billingHelper.setupBillingClient(this, object: BillingHelper.BillingClientSetupListener {
            override fun onClientConnected() {
                checkIfPro()
                startMainActivity()
            }

            override fun onClientConnectionFailed() {
                startMainActivity()
            }
        })
    }

    fun startMainActivity() {
        val intent = Intent(this, MainActivityNew::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * Check if the user has purchased the "Pro" upgrade and set [BodyMassager.isPro] accordingly.
     * Only the first purchase whose SKU matches is considered.
     */
    fun checkIfPro() {
        val result = billingHelper.billingClient!!.queryPurchases(BillingClient.SkuType.INAPP)
        if (result.purchasesList != null) {
            for (purchase in result.purchasesList!!) {
                if (purchase.sku.contains("remove_ads")) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        if (!purchase.isAcknowledged)
                            billingHelper.acknowledgePurchase(purchase.purchaseToken)
                        BodyMassager.isPro = true
                    }
                    return
                }
            }
        }
    }
}
