// Stand-in for the Google Mobile Ads SDK: no ad service is reached; ads are blank.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static boolean initialized;

    public static void initialize(Context context, String applicationCode) {
        initialized = true;
    }
}
