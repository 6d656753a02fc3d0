/*
 * Checks ads through the app's real start path with the blank stub ads: a free user gets an AdView
 * banner and interstitials at set stops, a short screen hides the banner, and a purchased
 * remove_ads item removes both.
 */
package com.quavelia.bodymassagervibration

import android.os.Looper
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class AdsTest : AppTest() {

    /**
     * Reads AdManager's private mInterstitialAd by reflection, so renaming that field breaks every
     * test here.
     */
    private fun interstitial() = AdManager::class.java.getDeclaredField("mInterstitialAd")
        .apply { isAccessible = true }.get(AdManager.getInstance()) as InterstitialAd

    /** Starts and stops a massage eleven times; returns the stops at which the interstitial was shown. */
    private fun stopsShowingTheInterstitial(main: MainActivityNew): List<Int> {
        main.binding.card2.performClick()
        return (1..11).filter {
            main.binding.startStopButton.performClick()
            main.binding.startStopButton.performClick()
            // The stub's show() clears isLoaded, so false right after a stop means the ad was
            // shown; idling then runs the posted onAdClosed, after which the app must have loaded
            // a new one.
            val shown = !interstitial().isLoaded
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(interstitial().isLoaded)
            shown
        }
    }

    @Test
    fun freeUserGetsABannerAndAnInterstitialAtTheThirdAndEighthStop() {
        val main = startApp()
        assertTrue(main.binding.bannerContainer.getChildAt(0) is AdView)
        assertEquals(listOf(3, 8, 11), stopsShowingTheInterstitial(main))
    }

    @Test
    fun bannerIsHiddenOnScreensUnder550dpTall() {
        RuntimeEnvironment.setQualifiers("h540dp")
        assertEquals(View.GONE, startApp().binding.bannerContainer.visibility)
        RuntimeEnvironment.setQualifiers("h560dp")
        assertEquals(View.VISIBLE, startApp().binding.bannerContainer.visibility)
    }

    @Test
    fun proUserGetsNoAds() {
        startApp()
        // Added after a first start, so only the second start can pick it up.
        BillingClient.addPurchase("remove_ads", Purchase.PurchaseState.PURCHASED)
        val main = startApp()
        assertEquals(0, main.binding.bannerContainer.childCount)
        assertEquals(emptyList<Int>(), stopsShowingTheInterstitial(main))
    }
}
