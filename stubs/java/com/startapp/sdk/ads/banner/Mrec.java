// Stand-in for the StartApp SDK, not its code: a medium rectangle banner.
package com.startapp.sdk.ads.banner;

import android.app.Activity;

public class Mrec extends Banner {

    public Mrec(Activity activity, BannerListener listener) {
        super(activity, listener);
    }
}
