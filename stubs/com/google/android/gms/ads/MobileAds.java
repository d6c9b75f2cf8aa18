// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): no ad service is here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** There is no ad service to start. */
    public static void initialize(Context context, String applicationCode) {
    }
}
