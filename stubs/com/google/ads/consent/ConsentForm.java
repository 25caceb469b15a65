// Stand-in for Google's ad-consent SDK (com.google.ads.consent), the client of an ad service that
// can't be had here: it keeps the consent status in the app's SharedPreferences, and what the ad
// server would answer is set by a test through ConsentInformation.setServerAnswer.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {
    private final Builder builder;

    private ConsentForm(Builder builder) {
        this.builder = builder;
    }

    public void load() {
        if (builder.privacyUrl == null) {
            builder.listener.onConsentFormError("No privacy policy URL");
        } else {
            builder.listener.onConsentFormLoaded();
        }
    }

    /** Opens a dialog listing the options that were asked for; a pick closes the form with it. */
    public void show() {
        final List<String> labels = new ArrayList<>();
        if (builder.personalized) {
            labels.add("Personalized ads");
        }
        if (builder.nonPersonalized) {
            labels.add("Non-personalized ads");
        }
        if (builder.adFree) {
            labels.add("Ad-free");
        }
        new AlertDialog.Builder(builder.context)
                .setTitle("Privacy policy: " + builder.privacyUrl)
                .setCancelable(false)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> pick(labels.get(which)))
                .show();
        builder.listener.onConsentFormOpened();
    }

    private void pick(String label) {
        ConsentInformation information = ConsentInformation.getInstance(builder.context);
        if (label.equals("Ad-free")) {
            builder.listener.onConsentFormClosed(information.getConsentStatus(), true);
            return;
        }
        ConsentStatus status = label.equals("Personalized ads")
                ? ConsentStatus.PERSONALIZED : ConsentStatus.NON_PERSONALIZED;
        information.setConsentStatus(status);
        builder.listener.onConsentFormClosed(status, false);
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalized;
        private boolean nonPersonalized;
        private boolean adFree;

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
