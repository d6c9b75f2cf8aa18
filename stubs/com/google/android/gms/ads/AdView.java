// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): no ad service is here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/** A banner's place in a layout. With no ad service it stays empty and only logs each request. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i(getClass().getSimpleName(), "no ad service: " + request);
    }
}
