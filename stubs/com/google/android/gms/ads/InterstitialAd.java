// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): no ad service is here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** A full-screen ad. No ad service is here: no ad ever loads, so isLoaded stays false. */
public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** No ad loads, so the listener is never called. */
    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
        Log.i("InterstitialAd", "no ad service: " + adUnitId + " " + request);
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing has loaded, so there is nothing to show. */
    public void show() {
    }
}
