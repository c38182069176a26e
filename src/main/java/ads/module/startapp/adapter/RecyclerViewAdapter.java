/*
 * Binds a mixed list of menu items and StartApp native ads to a RecyclerView. getItemViewType
 * tells the two kinds apart by checking for NativeAdDetails, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills either a StartAppNativeAdViewHolder or a
 * MenuItemViewHolder. The list field holds the caller's own list object rather than a copy, so ads
 * that StartApp.insertNativeAds adds to that list in place are the ones the adapter serves. Taps
 * on menu items go back to the caller through the RecyclerViewClickListener, carrying the adapter
 * position.
 */
package ads.module.startapp.adapter;

import ads.module.R;
import ads.module.admob.interfaces.RecyclerViewClickListener;
import ads.module.startapp.utility.StartApp;
import ads.module.startapp.utility.StartAppNativeAdViewHolder;
import ads.module.utility.MenuItem;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.startapp.sdk.ads.nativead.NativeAdDetails;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Called with the tapped row's current adapter position, which counts native ad rows as well
     * as menu items.
     */
    private RecyclerViewClickListener recyclerViewClickListener;

    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_AD_VIEW_TYPE = 1;

    // The list of Native Ads and menu items.
    private final List<Object> mRecyclerViewItems;
    private final Context mContext;

    // StartApp
    StartApp startApp;

    /**
     * Building a StartApp here runs its full setup, which reads ad settings from resources and
     * initialises the StartApp SDK. Its constructor casts the context to Activity, so the context
     * passed in must be an Activity.
     */
    public RecyclerViewAdapter(Context context, List<Object> recyclerViewItems, RecyclerViewClickListener recyclerViewClickListener) {
        this.mContext = context;

        // StartApp
        startApp = new StartApp(mContext);

        this.mRecyclerViewItems = recyclerViewItems;
        this.recyclerViewClickListener = recyclerViewClickListener;
    }

    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Precondition: every entry is a NativeAdDetails or a MenuItem. Any other object, or null,
        // falls through to MENU_ITEM_VIEW_TYPE and then fails the MenuItem cast or the
        // getImageName call in onBindViewHolder.
        if (mRecyclerViewItems.get(position) instanceof NativeAdDetails) {
            return NATIVE_AD_VIEW_TYPE;
        }
        return MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case NATIVE_AD_VIEW_TYPE:
                View startappNativeAdLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.startapp_native_ad, viewGroup, false);
                return new StartAppNativeAdViewHolder(startappNativeAdLayoutView);
            case MENU_ITEM_VIEW_TYPE:
            // Any unknown view type falls back to the menu item layout.
            default:
                View menuItemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.menu_item_container, viewGroup, false);
                return new MenuItemViewHolder(menuItemLayoutView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The type is taken from the item now at this position, which matches the holder created
        // for it as long as the list has not changed since that row was laid out.
        switch (getItemViewType(position)) {
            case NATIVE_AD_VIEW_TYPE:
                // The StartApp native ad
                NativeAdDetails nativeAd = (NativeAdDetails) mRecyclerViewItems.get(position);
                ((StartAppNativeAdViewHolder) holder).populateNativeAds(nativeAd);

                break;
            case MENU_ITEM_VIEW_TYPE:
            default:
                MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) holder;
                final MenuItem menuItem = (MenuItem) mRecyclerViewItems.get(position);

                String mDrawableName = menuItem.getImageName();
                // getIdentifier looks the image name up as a mipmap in the app's own package and
                // returns 0 when no such resource exists.
                int resID = mContext.getResources().getIdentifier(mDrawableName, "mipmap", mContext.getPackageName());
                menuItemHolder.menuItemImage.setImageResource(resID);

                menuItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("ITEM_CLICKED", "Adapter, position = " + position);
                        // The position is read again at click time because the captured value goes
                        // stale once items are inserted or moved without a rebind. The log line
                        // still shows the position from when the row was bound.
                        recyclerViewClickListener.onClick(holder.getAdapterPosition());
                    }
                });

                menuItemHolder.menuItemName.setText(menuItem.getName());
                menuItemHolder.menuItemPrice.setText(menuItem.getPrice());
                menuItemHolder.menuItemCategory.setText(menuItem.getCategory());
                menuItemHolder.menuItemDescription.setText(menuItem.getDescription());
                break;
        }
    }

    /**
     * The {@link MenuItemViewHolder} class.
     * Provides a reference to each view in the menu item view.
     */
    public static class MenuItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView menuItemImage;
        private TextView menuItemName;
        private TextView menuItemPrice;
        private TextView menuItemCategory;
        private TextView menuItemDescription;

        /**
         * Looks each child view up once so that binding does not search the layout again when the
         * holder is recycled.
         */
        MenuItemViewHolder(View view) {
            super(view);
            menuItemImage = view.findViewById(R.id.menu_item_image);
            menuItemName = view.findViewById(R.id.menu_item_name);
            menuItemPrice = view.findViewById(R.id.menu_item_price);
            menuItemCategory = view.findViewById(R.id.menu_item_category);
            menuItemDescription = view.findViewById(R.id.menu_item_description);
        }
    }
}
