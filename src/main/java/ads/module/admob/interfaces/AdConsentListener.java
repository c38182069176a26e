package ads.module.admob.interfaces;

/**
 * Ad Consent callback
 * Google Consent SDK class to know user response after show consent dialog
 */
public interface AdConsentListener {

    /**
     * Called when consent handling ends, after an update, a form or a failure.
     */
    void onResponse();
}
