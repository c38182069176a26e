/*
 * Holds the views of one native ad row and fills them from a StartApp NativeAdDetails. The
 * constructor looks up the icon, texts, rating bar and button and sends button taps on to the row.
 * populateNativeAds then copies the ad's image, texts and rating into those views and registers
 * the row with the ad so taps on it count as ad clicks.
 */
package ads.module.startapp.utility;

import ads.module.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.startapp.sdk.ads.nativead.NativeAdDetails;

public class StartAppNativeAdViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    TextView title;
    TextView description;
    TextView category;
    Button button;
    RatingBar ratingBar;
    TextView install;

    public StartAppNativeAdViewHolder(View view) {
        super(view);
        icon = view.findViewById(R.id.icon);
        title = view.findViewById(R.id.title);
        description = view.findViewById(R.id.description);
        category = view.findViewById(R.id.category);
        button = view.findViewById(R.id.button);
        ratingBar = view.findViewById(R.id.ad_stars);
        install = view.findViewById(R.id.install);

        // A tap on the button is replayed as a tap on the whole row, the view registered for ad
        // interaction in populateNativeAds.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemView.performClick();
            }
        });
    }

    public void populateNativeAds(Object object) {
        // Any argument that is not a NativeAdDetails throws ClassCastException here.
        final NativeAdDetails nativeAd = (NativeAdDetails) object;

        // A null ad leaves the views showing whatever this recycled holder last displayed.
        if (nativeAd != null) {
            icon.setImageBitmap(nativeAd.getImageBitmap());
            title.setText(nativeAd.getTitle());

            category.setText(nativeAd.getCategory());
            install.setText(nativeAd.getInstalls());
            description.setText(nativeAd.getDescription());
            // The button reads "Install" when isApp is true and "Open" otherwise.
            button.setText(nativeAd.isApp() ? "Install" : "Open");
            ratingBar.setRating(nativeAd.getRating());

            // register the ad view with the ad object to enable ad click events
            nativeAd.registerViewForInteraction(itemView);
        }
    }
}
