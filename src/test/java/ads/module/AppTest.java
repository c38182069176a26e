package ads.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ads.module.admob.utility.AdConsent;
import ads.module.admob.utility.AdMob;
import ads.module.startapp.utility.StartApp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * Starts screens as the app does and reads what they show. The ad helpers keep their ads and
 * counters in static fields, which outlive a test in Robolectric's shared class loader, so each
 * test begins with them as a new process has them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void newProcess() throws IllegalAccessException {
        for (Class<?> type : new Class<?>[]{AdMob.class, StartApp.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) continue;
                field.setAccessible(true);
                Object value = field.get(null);
                if (value instanceof List) ((List<?>) value).clear();
                else if (!field.getType().isPrimitive()) field.set(null, null);
                else if (field.getName().startsWith("ad_")) field.setInt(null, 0);
            }
        }
        AdConsent.PERSONALIZED = true;
        AdConsent.NON_PERSONALIZED = false;
        AdConsent.UNKNOWN = true;
    }

    @After
    public void online() {
        com.google.android.gms.ads.StandIn.offline = false;
        com.startapp.sdk.adsbase.StandIn.offline = false;
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    /** Asserts that the screen started the given one, and starts it with the same intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static View child(Activity activity, int id) {
        return ((ViewGroup) activity.findViewById(id)).getChildAt(0);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
