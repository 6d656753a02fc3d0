/*
 * Checks the remove_ads purchase against the in-memory stub store: a purchase present at start
 * turns BodyMassager.isPro on, is acknowledged and hides the Remove ads item and the banner, while
 * the drawer's Remove ads item starts a purchase that restarts LauncherActivity only when paid.
 */
package com.quavelia.bodymassagervibration

import android.graphics.Canvas
import android.os.Looper
import androidx.core.view.GravityCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class BillingTest : AppTest() {

    @Test
    fun purchasedRemoveAdsRestoresProWithoutAds() {
        val purchase = BillingClient.addPurchase("remove_ads", Purchase.PurchaseState.PURCHASED)
        val main = startApp()
        assertTrue(BodyMassager.isPro)
        assertTrue(purchase.isAcknowledged)
        assertNull(main.binding.navView.menu.findItem(R.id.nav_remove_ads))
        assertEquals(0, main.binding.bannerContainer.childCount)
    }

    @Test
    fun onlyAPurchasedFirstRemoveAdsMakesThePro() {
        startApp()
        assertFalse(BodyMassager.isPro)
        // Listed first, the pending purchase must keep pro off even with a paid one behind it,
        // since queryPurchases returns the store in insertion order.
        BillingClient.addPurchase("remove_ads", Purchase.PurchaseState.PENDING)
        BillingClient.addPurchase("remove_ads", Purchase.PurchaseState.PURCHASED)
        startApp()
        assertFalse(BodyMassager.isPro)
    }

    @Test
    fun clearHistoryConsumesEveryPurchase() {
        BillingClient.addPurchase("remove_ads", Purchase.PurchaseState.PURCHASED)
        startApp()
        BodyMassager.billingHelper.clearHistory()
        // Cleared by hand so the next start has to derive pro again; a purchase left in the store
        // would turn it back on.
        BodyMassager.isPro = false
        startApp()
        assertFalse(BodyMassager.isPro)
    }

    /** Lets the drawer's slide run out: it moves only while the window is drawn. */
    private fun settleDrawer(main: MainActivityNew) {
        // The clock jumps first so that the slide's time is over by the single draw that follows;
        // the last idle runs whatever that draw posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.window.decorView.draw(Canvas())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun removeAds(main: MainActivityNew) {
        main.binding.menuIcon.performClick()
        settleDrawer(main)
        assertTrue(main.binding.root.isDrawerOpen(GravityCompat.START))
        main.binding.navView.menu.performIdentifierAction(R.id.nav_remove_ads, 0)
        settleDrawer(main)
        assertFalse(main.binding.root.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun unpaidRemoveAdsLeavesTheAppFree() {
        val main = startApp()
        removeAds(main)
        // Unpaid, the stub answers the flow with USER_CANCELED, and no activity may start.
        assertNull(nextStartedActivity())
        assertFalse(BodyMassager.isPro)
        assertNotNull(main.binding.navView.menu.findItem(R.id.nav_remove_ads))
    }

    @Test
    fun paidRemoveAdsRestartsTheLauncherWhichTurnsProOn() {
        BillingClient.payNextPurchase()
        removeAds(startApp())
        val launcher = nextStartedActivity()!!
        assertEquals(LauncherActivity::class.java.name, launcher.component!!.className)
        // Pro is asserted only after this started launcher runs and opens a new MainActivityNew,
        // with the stub store now holding the paid purchase.
        Robolectric.buildActivity(LauncherActivity::class.java, launcher).setup()
        val main = Robolectric.buildActivity(MainActivityNew::class.java, nextStartedActivity()).setup().get()
        assertTrue(BodyMassager.isPro)
        assertNull(main.binding.navView.menu.findItem(R.id.nav_remove_ads))
    }
}
