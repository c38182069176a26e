// Stand-in for the StartApp SDK, not its code: one native ad, told apart by its number.
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

public class NativeAdDetails {

    private final int number;

    NativeAdDetails(int number) {
        this.number = number;
    }

    public String getTitle() {
        return "StartApp native ad " + number;
    }

    public String getDescription() {
        return "The description of native ad " + number;
    }

    public String getCategory() {
        return "Apps";
    }

    public String getInstalls() {
        return "1,000+";
    }

    public float getRating() {
        return 4f;
    }

    public boolean isApp() {
        return true;
    }

    public Bitmap getImageBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF43A047);
        return bitmap;
    }

    /**
     * Taps are only logged here; StartApp also tracks the impression and opens the ad on a tap.
     */
    public void registerViewForInteraction(View view) {
        view.setOnClickListener(clicked -> Log.i("NativeAdDetails", "clicked: " + getTitle()));
    }
}
