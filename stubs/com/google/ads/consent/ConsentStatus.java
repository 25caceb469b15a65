// Stand-in for Google's ad-consent SDK (com.google.ads.consent), the client of an ad service that
// can't be had here: it keeps the consent status in the app's SharedPreferences, and what the ad
// server would answer is set by a test through ConsentInformation.setServerAnswer.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
