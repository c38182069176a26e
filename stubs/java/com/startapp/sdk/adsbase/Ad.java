// Stand-in for the StartApp SDK, not its code.
package com.startapp.sdk.adsbase;

public class Ad {

    protected String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
