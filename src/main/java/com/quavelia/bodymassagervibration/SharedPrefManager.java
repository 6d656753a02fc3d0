/*
 * Stores two app-wide values in the default shared preferences: a flag under "infoDialog" that
 * reads false until it is set, and a counter under "sessionNumber" that reads 0 until it is first
 * increased.
 */
package com.quavelia.bodymassagervibration;

import android.content.Context;
import android.preference.PreferenceManager;

public class SharedPrefManager {

    public static boolean isInfoDialogShown(Context context) {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getBoolean("infoDialog", false);
    }

    public static void setInfoDialogShown(Context context, boolean value) {
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putBoolean("infoDialog", value)
                .apply();
    }

    public static int getSessionNumber(Context context) {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getInt("sessionNumber", 0);
    }

    /**
     * Reads the current count and writes it back plus one, so a fresh install goes from 0 to 1 and
     * a stored 3 becomes 4; apply() writes to disk asynchronously.
     */
    public static void increaseSessionNumber(Context context) {
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putInt("sessionNumber", getSessionNumber(context) + 1)
                .apply();
    }

}
