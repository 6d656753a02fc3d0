/*
 * Increments a saved session count each time the application process starts, and holds a shared
 * pro flag and billing helper.
 */
package com.quavelia.bodymassagervibration

import android.app.Application

class BodyMassager : Application() {

    override fun onCreate() {
        SharedPrefManager.increaseSessionNumber(this)
        super.onCreate()
    }

    companion object {
        var isPro = false
        var billingHelper: BillingHelper = BillingHelper()
    }

}
