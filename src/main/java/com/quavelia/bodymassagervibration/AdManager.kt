/*
 * Sets up the Mobile Ads SDK and, for one activity, loads an interstitial ad and an anchored
 * adaptive banner into that activity's banner container, then shows the interstitial when asked. A
 * single shared instance comes from getInstance, and initAds must run on it before
 * showInterstitialAd, because until then the interstitial field is null and showing only logs a
 * message. Each time a shown interstitial is closed, its listener loads the same object again, so
 * a later call can show another one.
 */
package com.quavelia.bodymassagervibration

import android.app.Activity
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

class AdManager {
    private var bannerContainer: ViewGroup? = null
    private var mInterstitialAd: InterstitialAd? = null
    private var showAds = false

    /**
     * The activity's layout must contain R.id.banner_container, or the non-null assertion on the
     * container throws. Each call creates a new interstitial and adds one more banner view to that
     * container.
     */
    fun initAds(activity: Activity) {
        // Initialize the Mobile Ads SDK and config.
        MobileAds.initialize(activity, PUBLISHER_ID)

        // Initialize banner.
        bannerContainer = activity.findViewById(R.id.banner_container)

        // Initialize the interstitial ad.
        mInterstitialAd = InterstitialAd(activity)
        mInterstitialAd!!.adUnitId = INTERSTITIAL_ID
        mInterstitialAd!!.loadAd(AdRequest.Builder().build())

        // Initialize the banner ad.
        val adView = AdView(activity)
        adView.adSize = getAdSize(activity)
        adView.adUnitId = BANNER_ID
        bannerContainer!!.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    fun showInterstitialAd() {
        mInterstitialAd?.let {
            if (it.isLoaded) {
                it.show()
                // The listener is attached after show() and reloads this same InterstitialAd when
                // it closes, so isLoaded turns true again once that load finishes.
                it.adListener = object : AdListener() {
                    override fun onAdClosed() {
                        mInterstitialAd!!.loadAd(AdRequest.Builder().build())
                    }
                }
                return
            }
        }
        // Reached when initAds has not run yet or when the interstitial is still loading.
        Log.i("ADS", "The interstitial wasn't loaded yet.")
    }

    private fun getAdSize(activity: Activity): AdSize {
        // Determine the screen width to use for the ad width.
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // Converts the pixel width to density-independent units and drops the fraction: 1080 px at
        // density 2.625 gives 411.43, which becomes 411.
        val adWidth = (outMetrics.widthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
            adWidth)
    }

    companion object {
        private var singleton: AdManager? = null

        @JvmStatic
        fun getInstance(): AdManager? {
            if (singleton == null) singleton = AdManager()
            return singleton
        }

        private const val PUBLISHER_ID = "ca-app-pub-0000000000000000~0000000000"
        private const val INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000001"
        private const val BANNER_ID = "ca-app-pub-0000000000000000/0000000002"

        private const val TEST_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712"
        private const val TEST_BANNER_ID = "ca-app-pub-3940256099942544/6300978111"
    }
}
