/*
 * Builds the AdMob version of the menu list by overriding two hooks of the StartApp list activity.
 * insertNativeAds hands the menu items to AdMob.insertNativeAds. createAdapter returns a StartApp
 * RecyclerViewAdapter subclass that handles only UnifiedNativeAd rows and passes every other row
 * to the parent's view types, holders and binding. The AdMob instance made in insertNativeAds is
 * kept in a field and used again when an ad row is bound, so insertNativeAds has to run before any
 * ad row is bound.
 */
package ads.module.admob.activity;

import ads.module.R;
import ads.module.admob.interfaces.RecyclerViewClickListener;
import ads.module.admob.utility.AdMob;
import ads.module.admob.utility.UnifiedNativeAdViewHolder;
import ads.module.startapp.adapter.RecyclerViewAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

/**
 * The AdMob twin of the StartApp list: the same menu items, with AdMob native ads put in by
 * AdMob.insertNativeAds and bound through UnifiedNativeAdViewHolder.
 */
public class NativeAdsRecyclerActivity extends ads.module.startapp.activity.NativeAdsRecyclerActivity {

    /**
     * onCreateViewHolder decides by this value alone, so it must not equal any view type the
     * parent adapter returns, or menu rows would get AdMob holders.
     */
    private static final int ADMOB_NATIVE_AD_VIEW_TYPE = 2;

    /**
     * Set in insertNativeAds and read in onBindViewHolder; it stays null until the list has been
     * built.
     */
    AdMob adMob;

    @Override
    protected List<Object> insertNativeAds(List<Object> recyclerViewItems) {
        adMob = new AdMob(this);
        return adMob.insertNativeAds(recyclerViewItems);
    }

    /**
     * AdMob rows get their own view type; menu items are bound by the StartApp adapter as before.
     */
    @Override
    protected RecyclerView.Adapter createAdapter(final List<Object> recyclerViewItems, RecyclerViewClickListener recyclerViewClickListener) {
        return new RecyclerViewAdapter(this, recyclerViewItems, recyclerViewClickListener) {
            @Override
            public int getItemViewType(int position) {
                // The choice rests on the item's runtime class, so a UnifiedNativeAd row gets type
                // 2 whatever the parent adapter would return for it.
                if (recyclerViewItems.get(position) instanceof UnifiedNativeAd) {
                    return ADMOB_NATIVE_AD_VIEW_TYPE;
                }
                return super.getItemViewType(position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                if (viewType != ADMOB_NATIVE_AD_VIEW_TYPE) {
                    return super.onCreateViewHolder(viewGroup, viewType);
                }
                // attachToRoot is false because the RecyclerView adds the row to itself.
                View nativeAdLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified_small, viewGroup, false);
                return new UnifiedNativeAdViewHolder(nativeAdLayoutView);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Binding is chosen by holder class and not by view type, which keeps it matched
                // to the holder that onCreateViewHolder made.
                if (!(holder instanceof UnifiedNativeAdViewHolder)) {
                    super.onBindViewHolder(holder, position);
                    return;
                }
                // Only UnifiedNativeAd items get the AdMob view type and so this holder, which is
                // what makes this cast hold.
                UnifiedNativeAd nativeAd = (UnifiedNativeAd) recyclerViewItems.get(position);
                adMob.populateNativeAdView(nativeAd, ((UnifiedNativeAdViewHolder) holder).getAdView(), "SMALL");
            }
        };
    }
}
