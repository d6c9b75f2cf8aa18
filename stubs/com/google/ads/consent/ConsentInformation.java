// Stand-in for Google's Consent SDK (com.google.ads.consent): no consent server is here.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * The consent status is the one the user last chose in ConsentForm, kept in the app's
 * SharedPreferences (UNKNOWN until then). With no server the user's location is unknown.
 */
public class ConsentInformation {
    private static final String STATUS = "consent_status";
    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    /** Answers later on the main thread, as an update from a server would. */
    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentInfoUpdated(
                        ConsentStatus.valueOf(preferences.getString(STATUS, ConsentStatus.UNKNOWN.name())));
            }
        });
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    void setConsentStatus(ConsentStatus status) {
        preferences.edit().putString(STATUS, status.name()).commit();
    }
}
