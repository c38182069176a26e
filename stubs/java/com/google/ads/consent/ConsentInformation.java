// Stand-in for the Google consent SDK, not its code: keeps the user's choice in the app's own
// preferences. With no location service here, where the user is stays unknown.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.StandIn;

public class ConsentInformation {

    private static final String STATUS = "consent_status";
    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("ConsentInformation", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    /** Answers with the stored status; fails without a publisher id or a network. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        boolean named = publisherIds.length > 0;
        for (String publisherId : publisherIds) named &= publisherId != null && !publisherId.isEmpty();
        String failure = !named ? "No publisher id given" : StandIn.offline ? "Network unreachable" : null;
        StandIn.answer(() -> {
            if (failure != null) listener.onFailedToUpdateConsentInfo(failure);
            else listener.onConsentInfoUpdated(getConsentStatus());
        });
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences.getString(STATUS, ConsentStatus.UNKNOWN.name()));
    }

    void setConsentStatus(ConsentStatus consentStatus) {
        preferences.edit().putString(STATUS, consentStatus.name()).apply();
    }

    public void reset() {
        preferences.edit().clear().apply();
    }
}
