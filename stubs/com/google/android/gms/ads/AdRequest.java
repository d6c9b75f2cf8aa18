// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): no ad service is here.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** A request carries the network extras that the app adds, per ad network adapter. */
public class AdRequest {
    private final Map<Class<?>, Bundle> networkExtras;

    private AdRequest(Map<Class<?>, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }

    @Override
    public String toString() {
        return "AdRequest" + networkExtras;
    }

    public static class Builder {
        private final Map<Class<?>, Bundle> networkExtras = new LinkedHashMap<Class<?>, Bundle>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new LinkedHashMap<Class<?>, Bundle>(networkExtras));
        }
    }
}
