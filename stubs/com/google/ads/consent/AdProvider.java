// Stand-in for Google's ad-consent SDK (com.google.ads.consent), the client of an ad service that
// can't be had here: it keeps the consent status in the app's SharedPreferences, and what the ad
// server would answer is set by a test through ConsentInformation.setServerAnswer.
package com.google.ads.consent;

public class AdProvider {
    private final String id;
    private final String name;
    private final String privacyPolicyUrlString;

    public AdProvider(String id, String name, String privacyPolicyUrlString) {
        this.id = id;
        this.name = name;
        this.privacyPolicyUrlString = privacyPolicyUrlString;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrivacyPolicyUrlString() {
        return privacyPolicyUrlString;
    }
}
