package com.quavelia.bodymassagervibration

import android.content.Intent
import com.android.billingclient.api.BillingClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Robolectric creates BodyMassager from the manifest before each test; the process-wide state starts anew. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: BodyMassager get() = RuntimeEnvironment.getApplication() as BodyMassager

    @Before
    fun resetProcessState() {
        // isPro, billingHelper and the billing store are static and outlive one test's
        // Application, so each test resets them before its first start.
        BodyMassager.isPro = false
        BodyMassager.billingHelper = BillingHelper()
        BillingClient.reset()
    }

    fun nextStartedActivity(): Intent? = shadowOf(app).nextStartedActivity

    /** Starts the app as Android's launcher does, at LauncherActivity, and returns the MainActivityNew that it opens. */
    fun startApp(): MainActivityNew {
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val intent = nextStartedActivity()!!
        assertEquals(MainActivityNew::class.java.name, intent.component!!.className)
        // MainActivityNew is built from the launcher's own intent, as Android would start it.
        return Robolectric.buildActivity(MainActivityNew::class.java, intent).setup().get()
    }
}
