// Stand-in for the StartApp ad network, not StartApp's code. Every answer comes on the main thread,
// posted as a network answer would be.
package com.startapp.sdk.adsbase;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {

    /** Set only by tests: the network can't be reached, so every load fails. */
    public static boolean offline;

    private StandIn() {
    }

    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
