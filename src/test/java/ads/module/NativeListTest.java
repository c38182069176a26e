/*
 * Checks the two lists that mix menu items with native ads: the AdMob one opened from the native
 * ads screen and the StartApp one opened from the ad list. Rows are bound through each adapter by
 * hand, so no layout or scrolling is needed. It also calls StartApp.insertNativeAds and
 * loadNativeAds directly to see where ads go and how a short reload restarts the rotation.
 */
package ads.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ads.module.activity.AdListActivity;
import ads.module.admob.activity.NativeAdsActivity;
import ads.module.startapp.utility.StartApp;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.startapp.sdk.ads.nativead.NativeAdDetails;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeListTest extends AppTest {

    /** Binds the row at the position as the list does when it scrolls there. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        // The view type at the position chooses the layout, so an ad position gets a view with
        // ad_headline or title, and a menu position one with menu_item_name.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void admobListPutsNativeAdsAmongTheMenuItems() {
        NativeAdsActivity natives = open(enter(), R.id.native_ads_activity, NativeAdsActivity.class);
        Activity list = open(natives, R.id.ative_recyclerview, ads.module.admob.activity.NativeAdsRecyclerActivity.class);

        assertEquals(14, rows(list));
        assertEquals("Margherita Pizza", ((TextView) row(list, 0).findViewById(R.id.menu_item_name)).getText());
        assertEquals("Spaghetti Carbonara", ((TextView) row(list, 7).findViewById(R.id.menu_item_name)).getText());
        for (int ad : new int[]{6, 13}) {
            String headline = ((TextView) row(list, ad).findViewById(R.id.ad_headline)).getText().toString();
            assertTrue(headline, headline.startsWith("Native ad"));
        }
    }

    @Test
    public void startAppListPutsAnAdAfterEveryFiveItems() {
        Activity list = open(enter(), R.id.startapp_native_ads_activity, ads.module.startapp.activity.NativeAdsRecyclerActivity.class);

        // With an ad after each full group of five, twelve menu items give ads at 5 and 11 and two
        // trailing items without one: 12 + 2 = 14 rows.
        assertEquals(14, rows(list));
        assertEquals("StartApp native ad 1", ((TextView) row(list, 5).findViewById(R.id.title)).getText());
        assertEquals("StartApp native ad 2", ((TextView) row(list, 11).findViewById(R.id.title)).getText());
        assertEquals("Veggie Burger", ((TextView) row(list, 6).findViewById(R.id.menu_item_name)).getText());

        // A reload that brings fewer ads than the rotation has passed starts from its first ad.
        StartApp startApp = new StartApp(list);
        startApp.loadNativeAds(2);
        idle();
        assertEquals("StartApp native ad 1", startApp.getNativeAd().getTitle());
    }

    @Test
    public void aFullLastGroupGetsATrailingAd() {
        AdListActivity host = enter();
        // Ten items form two full groups of five, so besides the ad at 5 one more lands at 11,
        // after the last item: 10 + 2 = 12.
        List<Object> items = new StartApp(host).insertNativeAds(new ArrayList<>(Collections.nCopies(10, (Object) "item")));

        assertEquals(12, items.size());
        assertTrue(items.get(5) instanceof NativeAdDetails);
        assertTrue(items.get(11) instanceof NativeAdDetails);
    }
}
