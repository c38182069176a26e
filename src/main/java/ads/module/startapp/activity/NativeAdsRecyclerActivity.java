/*
 * Builds a list screen from menu items read from a bundled JSON asset, mixes ads into that list
 * through the StartApp helper, and shows the result in a RecyclerView. onCreate loads the items
 * into mRecyclerViewItems and replaces that list with the one insertNativeAds returns. It then
 * hands the list to the adapter from createAdapter. Both of those methods are protected hooks that
 * a subclass can override to change how ads are inserted and bound. The item click listener given
 * to the adapter does nothing.
 */
package ads.module.startapp.activity;

import ads.module.R;
import ads.module.admob.interfaces.RecyclerViewClickListener;
import ads.module.startapp.adapter.RecyclerViewAdapter;
import ads.module.startapp.utility.StartApp;
import ads.module.utility.MenuItem;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdsRecyclerActivity extends AppCompatActivity {

    StartApp startApp;
    /**
     * Typed as Object because it holds MenuItem entries plus whatever ad entries insertNativeAds
     * adds.
     */
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    private RecyclerView.Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // insertNativeAds reads startApp, so the helper must be created before the list is built.
        startApp = new StartApp(this);
        setContentView(R.layout.activity_native_ads_recycler);

        // Load all menu items from the JSON file as MenuItems
        addMenuItemsFromJson();

        // Insert Native Ads
        mRecyclerViewItems = insertNativeAds(mRecyclerViewItems);

        // Recycler View Init
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The listener body is empty, so taps on items have no effect.
        adapter = createAdapter(mRecyclerViewItems, new RecyclerViewClickListener() {
            @Override
            public void onClick(int pos) {

            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * The AdMob list, which extends this screen, puts in AdMob's ads and binds them instead.
     */
    protected List<Object> insertNativeAds(List<Object> recyclerViewItems) {
        // The caller stores the returned list in place of its own, so an override may return
        // either the same list or a new one.
        return startApp.insertNativeAds(recyclerViewItems);
    }

    /**
     * The default binds items with the StartApp RecyclerViewAdapter, and an override here changes
     * how every row, ad rows included, is drawn.
     */
    protected RecyclerView.Adapter createAdapter(List<Object> recyclerViewItems, RecyclerViewClickListener recyclerViewClickListener) {
        return new RecyclerViewAdapter(this, recyclerViewItems, recyclerViewClickListener);
    }


    /**
     * Expects a top-level JSON array of objects, each with string keys name, description, price,
     * category and photo. getString throws JSONException on a missing key, which ends the loop.
     * For example, if the third object lacks "photo", the first two items stay in the list and the
     * rest are skipped.
     */
    private void addMenuItemsFromJson() {
        try {
            String jsonDataString = loadJSONFromAsset();
            JSONArray menuItemsJsonArray = new JSONArray(jsonDataString);

            for (int i = 0; i < menuItemsJsonArray.length(); ++i) {

                JSONObject menuItemObject = menuItemsJsonArray.getJSONObject(i);

                String name = menuItemObject.getString("name");
                String description = menuItemObject.getString("description");
                String price = menuItemObject.getString("price");
                String category = menuItemObject.getString("category");
                String photo = menuItemObject.getString("photo");

                MenuItem menuItem = new MenuItem(name, description, price, category, photo);
                mRecyclerViewItems.add(menuItem);
            }

        } catch (JSONException exception) {
            // Only logs the error, so the screen still opens with whatever items were added before
            // the failure.
            Log.e(NativeAdsRecyclerActivity.class.getName(), "Unable to parse JSON file.", exception);
        }
    }


    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8. It returns
     * null when opening or reading throws IOException.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("menu_items_json.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

}
