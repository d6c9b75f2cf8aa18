// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): no ad service is here.
package com.google.android.gms.ads;

/** Ad events. No ad ever loads here, so none of them is called. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
