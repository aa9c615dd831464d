/*
 * First checks that the launcher intent resolves to MainActivityFist. Then each home card is
 * clicked, the started intent must name the expected screen, and that screen, built from the
 * intent, must show some data. Before the home screen is built, the test sets consent to
 * personalized, grants fine location, and gives the network provider a fixed last known location.
 * Every click is followed by started(), which pops the next intent from home's shadow, so clicks
 * and checks must stay in step. The four Quran readers are reached through a dialog whose list
 * must hold four entries.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.lanrera.quran.azkar.CompassActivity;
import com.lanrera.quran.azkar.HijriActivity;
import com.lanrera.quran.azkar.MainActivityFist;
import com.lanrera.quran.azkar.MyAdkarActivity;
import com.lanrera.quran.azkar.R;
import com.lanrera.quran.azkar.Stories;
import com.lanrera.quran.azkar.Subha;
import com.lanrera.quran.azkar.laqrasaille.activi.mainactivity;
import com.lanrera.quran.azkar.lqholyquran.E3rabActivity;
import com.lanrera.quran.azkar.lqholyquran.M3aniActivity;
import com.lanrera.quran.azkar.lqholyquran.QuranActivity;
import com.lanrera.quran.azkar.lqholyquran.TafsirActivity;
import com.lanrera.quran.azkar.lqsalatukt.PrayerActivity;
import com.lanrera.quran.azkar.other.IndexActivity;
import com.lanrera.quran.azkar.qurankarim;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * Launches the home screen from the launcher and opens each card's screen, which shows its data.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {
    /**
     * This is set once inside the test before any helper runs. All helpers click on it and read
     * the intents it started.
     */
    private MainActivityFist home;

    @Test
    public void everyCardOpensItsScreenWithItsData() throws Exception {
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.PERSONALIZED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The point at latitude 21.42, longitude 39.83 becomes the network provider's last known
        // location.
        Location mecca = new Location(LocationManager.NETWORK_PROVIDER);
        mecca.setLatitude(21.42);
        mecca.setLongitude(39.83);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, mecca);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first launcher match is taken, and if none matches, get(0) throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        assertEquals(MainActivityFist.class.getName(), launcher.activityInfo.name);
        home = Robolectric.buildActivity(MainActivityFist.class, launch).setup().get();

        opens(R.id.btn_quran, qurankarim.class);
        opens(R.id.btn_azkar, MyAdkarActivity.class);
        opens(R.id.btn_stories, Stories.class);
        opens(R.id.btn_subha, Subha.class);
        opens(R.id.prayerbtn, PrayerActivity.class);
        opens(R.id.qibladirec, CompassActivity.class);
        opens(R.id.msgislamic, mainactivity.class);
        opens(R.id.cat_hijri, HijriActivity.class);
        for (int card : new int[]{R.id.cat_albukhari, R.id.cat_nawawiya_40, R.id.cat_fiqh, R.id.cat_library}) {
            // Each index card must pass its own view id under this extra key. The default of 0
            // would mean the extra is missing.
            assertEquals(card, opens(card, IndexActivity.class).getIntExtra("com.test.quran22.muslimin.EXTRA_INDEX_ID", 0));
        }

        Class<?>[] quranScreens = {QuranActivity.class, TafsirActivity.class, E3rabActivity.class, M3aniActivity.class};
        for (int entry = 0; entry < quranScreens.length; entry++) {
            // The dialog is opened again for each entry, and getLatestDialog returns the most
            // recently shown one.
            home.findViewById(R.id.btn_quranlire).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            RecyclerView entries = dialog.findViewById(R.id.rec_dialog);
            // Without a layout the RecyclerView has no children, and getChildAt(entry) needs all
            // four rows to fit in 1920 px.
            layout(entries);
            assertEquals(4, entries.getAdapter().getItemCount());
            entries.getChildAt(entry).performClick();
            showsData(started(quranScreens[entry]));
        }
    }

    /**
     * The intent is returned so that callers can check its extras.
     */
    private Intent opens(int card, Class<? extends Activity> screen) {
        home.findViewById(card).performClick();
        Intent intent = started(screen);
        showsData(intent);
        return intent;
    }

    /**
     * getNextStartedActivity removes intents in the order they were started. An unclicked card or
     * an extra start would misalign every later check.
     */
    private Intent started(Class<?> screen) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void showsData(Intent intent) {
        Activity screen;
        try {
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        View content = screen.findViewById(android.R.id.content);
        // Data may arrive after setup, so up to 300 rounds idle the looper and lay the content out
        // again before the final check.
        for (int i = 0; i < 300 && !hasData(content); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            layout(content);
        }
        assertTrue(screen.getClass().getSimpleName() + " shows no data", hasData(content));
        // Finishing the screen after the check keeps screens from piling up across the test.
        screen.finish();
    }

    /**
     * The view is measured at exactly 1080x1920 and laid out to match, so lists create their rows.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * A list with rows, or a text that a screen sets (layouts' own labels aside).
     */
    private static boolean hasData(View view) {
        // Lists count by their adapter's item count and text views by non-empty text.
        if (view instanceof AdapterView && ((AdapterView<?>) view).getCount() > 0
                || view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0
                || view instanceof ViewPager && ((ViewPager) view).getAdapter().getCount() > 0
                || view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return true;
        }
        // Children are searched depth-first, and the search stops at the first one that holds
        // data.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasData(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
