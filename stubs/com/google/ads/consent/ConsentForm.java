// Stand-in for Google's Consent SDK (com.google.ads.consent): no consent server is here.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

/**
 * A plain dialog with one button for each option the builder enabled. A tap stores the choice in
 * ConsentInformation and closes the form.
 */
public class ConsentForm {
    private final Builder builder;

    private ConsentForm(Builder builder) {
        this.builder = builder;
    }

    /** Nothing to fetch: the form is ready on the main thread's next turn. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                builder.listener.onConsentFormLoaded();
            }
        });
    }

    /**
     * Unlike the Consent SDK, whose show reports onConsentFormError when the form has not loaded,
     * this shows the dialog whether or not load ran.
     */
    public void show() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context)
                .setTitle("Ads")
                .setMessage("How may ads be shown? Privacy policy: " + builder.privacyUrl)
                .setCancelable(false);
        if (builder.personalized) {
            dialog.setPositiveButton("Personalized ads", choice(ConsentStatus.PERSONALIZED, false));
        }
        if (builder.nonPersonalized) {
            dialog.setNegativeButton("Non-personalized ads", choice(ConsentStatus.NON_PERSONALIZED, false));
        }
        if (builder.adFree) {
            dialog.setNeutralButton("Ad-free", choice(ConsentStatus.UNKNOWN, true));
        }
        dialog.show();
        builder.listener.onConsentFormOpened();
    }

    private DialogInterface.OnClickListener choice(final ConsentStatus status, final boolean adFree) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ConsentInformation.getInstance(builder.context).setConsentStatus(status);
                dialog.dismiss();
                builder.listener.onConsentFormClosed(status, adFree);
            }
        };
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalized, nonPersonalized, adFree;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }

        public Builder withAdFreeOption() {
            adFree = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
