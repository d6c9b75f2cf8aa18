// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): no ad service is here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

/** A native ad's place in a layout; empty, as AdView. */
public class NativeExpressAdView extends AdView {
    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
