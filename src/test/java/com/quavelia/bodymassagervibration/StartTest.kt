/*
 * Checks start-up against the stub billing client: the session count reads 1 before the first
 * start, a start leaves a ready billing client and an open main screen, a refused connection still
 * reaches the main screen, and a later disconnect starts no activity.
 */
package com.quavelia.bodymassagervibration

import com.android.billingclient.api.BillingClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun startCountsTheSessionAndOpensMainActivity() {
        assertEquals(1, SharedPrefManager.getSessionNumber(app))
        val main = startApp()
        assertTrue(BodyMassager.billingHelper.billingClient!!.isReady)
        assertFalse(main.isFinishing)
    }

    @Test
    fun mainActivityOpensWhenTheBillingConnectionIsRefused() {
        BillingClient.refuseConnection()
        startApp()
        assertFalse(BodyMassager.billingHelper.billingClient!!.isReady)
    }

    @Test
    fun aLaterBillingDisconnectLeavesTheMainScreenAlone() {
        startApp()
        BodyMassager.billingHelper.billingClient!!.disconnect()
        assertNull(nextStartedActivity())
    }
}
