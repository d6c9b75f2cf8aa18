// Stand-in for the AdMob mediation adapter (com.google.ads.mediation.admob): no ad service is here.
package com.google.ads.mediation.admob;

/** Only its class is used, as the key of an ad request's network extras. */
public class AdMobAdapter {
}
