// Stand-in for the Google Mobile Ads SDK: no ad service is reached; ads are blank.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
