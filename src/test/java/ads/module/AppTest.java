package ads.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ads.module.activity.AdListActivity;
import ads.module.activity.SplashActivity;
import ads.module.admob.utility.AdConsent;
import ads.module.admob.utility.AdMob;
import ads.module.startapp.utility.StartApp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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

    /** Goes through the splash as a user does: agrees to personalized ads, then enters. */
    protected static AdListActivity enter() {
        SplashActivity splash = start(SplashActivity.class);
        consent(DialogInterface.BUTTON_POSITIVE);
        click(splash, R.id.enterBtn);
        return next(splash, AdListActivity.class);
    }

    /** Answers the consent form with the button of the given option. */
    protected static void consent(int option) {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(option));
    }

    protected static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
        click(from, button);
        return next(from, screen);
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

    /** The texts that a view and those inside it show, one a line. */
    protected static String shown(View view) {
        StringBuilder texts = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The user comes back to the screen, as from a full-screen ad. */
    protected static void returnTo(Activity activity) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        idle();
    }

    /** Counts as many ad clicks as the daily cap allows, as the ads' click listeners do. */
    protected static void capAdMob(Activity activity) {
        AdMob adMob = new AdMob(activity);
        for (int i = 0; i < AdMob.max_ad_click; i++) adMob.setAdClicked();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
