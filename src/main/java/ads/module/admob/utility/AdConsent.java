/*
 * Looks up the user's consent state through Google's Consent SDK and publishes it in static flags
 * that other ad code reads. requestConsent refreshes consent info for the publisher ID; if the
 * status is still unknown and the request is in the EEA or its location is unknown, it loads and
 * shows a consent form, otherwise it answers at once. Update failures, form closes and form errors
 * all refresh the flags with setAdConsentStatus and then call the listener's onResponse.
 */
package ads.module.admob.utility;

import ads.module.R;
import ads.module.admob.interfaces.AdConsentListener;

import android.content.Context;
import android.util.Log;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class AdConsent {

    /**
     * Global consent flags rewritten by setAdConsentStatus; until the first update, PERSONALIZED
     * and UNKNOWN start true.
     */
    public static boolean PERSONALIZED = true;
    public static boolean NON_PERSONALIZED = false;
    public static boolean UNKNOWN = true;

    /**
     * Static, so each new AdConsent overwrites them with the string resources read through its own
     * context.
     */
    private static String admob_publisher_id;
    private static String privacy_policy_url;
    private ConsentForm consentForm;
    private AdConsentListener adConsentListener;
    private final Context context;

    public AdConsent(Context context) {
        this.context = context;
        admob_publisher_id = context.getString(R.string.admob_publisher_id);
        privacy_policy_url = context.getString(R.string.privacy_policy_url);
    }

    /**
     * The listener is kept in a field because the info-update callback and the consent form
     * callbacks, which run later, both call it.
     */
    public void requestConsent(AdConsentListener adConsentListener) {
        this.adConsentListener = adConsentListener;
        debugAdConsent();
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        String[] publisherIds = {admob_publisher_id};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                setAdConsentStatus();
                // Example: a user in the EEA who never chose gets the form; a user who already
                // chose, or is outside the EEA, gets onResponse immediately.
                if (consentStatus == ConsentStatus.UNKNOWN
                        && ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown()) {
                    displayConsentForm();
                } else {
                    AdConsent.this.adConsentListener.onResponse();
                }
                Log.e("AdConsent", "onConsentInfoUpdated > ConsentStatus = " + consentStatus);
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // A failed update still refreshes the flags from whatever status is stored and
                // lets the caller continue.
                setAdConsentStatus();
                Log.e("AdConsent", "onFailedToUpdateConsentInfo = " + errorDescription);
                AdConsent.this.adConsentListener.onResponse();
            }
        });
    }

    public void setAdConsentStatus() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        // Only NON_PERSONALIZED turns personalization off. UNKNOWN and PERSONALIZED both leave
        // PERSONALIZED true; UNKNOWN is set only while no choice is stored.
        NON_PERSONALIZED = consentInformation.getConsentStatus() == ConsentStatus.NON_PERSONALIZED;
        PERSONALIZED = !NON_PERSONALIZED;
        UNKNOWN = consentInformation.getConsentStatus() == ConsentStatus.UNKNOWN;
    }

    /**
     * Also returns true when the request location could not be determined.
     */
    public Boolean isUserFromEEA() {
        return ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown();
    }

    public void debugAdConsent() {
    }

    /**
     * Reset Consent
     */
    @SuppressWarnings("unused")
    public void resetConsent() {
        ConsentInformation.getInstance(context).reset();
    }

    /**
     * Display User Consent Form to know about ads preference
     */
    private void displayConsentForm() {
        // If the resource string is not a valid URL, the stack trace is printed and privacyUrl
        // stays null when the builder is called.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(privacy_policy_url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        ConsentFormListener consentFormListener = new ConsentFormListener() {

            @Override
            public void onConsentFormLoaded() {
                // The form is shown only once load() finishes; consentForm is assigned before
                // load() is called, so it is set by now.
                consentForm.show();
            }

            @Override
            public void onConsentFormOpened() {
            }

            @Override
            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                setAdConsentStatus();
                Log.e("AdConsent", "ConsentStatus = " + consentStatus);
                adConsentListener.onResponse();
            }

            @Override
            public void onConsentFormError(String errorDescription) {
                setAdConsentStatus();
                Log.e("AdConsent", "onConsentFormError = " + errorDescription);
                adConsentListener.onResponse();
            }
        };
        // Both ad options are offered, so a closed form can leave the status PERSONALIZED or
        // NON_PERSONALIZED.
        consentForm = new ConsentForm.Builder(context, privacyUrl)
                .withListener(consentFormListener)
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        consentForm.load();
    }
}
