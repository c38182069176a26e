// Stand-in for the StartApp SDK, not its code.
package com.startapp.sdk.adsbase;

public interface VideoListener {

    void onVideoCompleted();
}
