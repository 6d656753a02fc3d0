// Stand-in for the Google Mobile Ads SDK: no ad service is reached; ads are blank.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
