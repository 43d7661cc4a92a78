// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads):
// an empty ad request, made with AdRequest.Builder().build().
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
