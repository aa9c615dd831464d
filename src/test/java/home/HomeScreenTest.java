/*
 * Covers MainActivityFist's start-up behaviour as it shows in stored state. The "apprater"
 * preferences hold the launch count, the first-launch time and the flag that stops the rating
 * prompt. "PREFERENCE" holds the day key, and the ad consent status and the banner's last request
 * record the consent choice. The back-press quit dialog and the options menu are checked too. Each
 * start() builds a new activity and idles the main looper, so dialogs shown after posted work
 * exist before the test reads them.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.lanrera.quran.azkar.MainActivityFist;
import com.lanrera.quran.azkar.R;
import com.lanrera.quran.azkar.Sellings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the preference file the rating prompt reads and writes, opened in mode 0 (private).
     */
    private final SharedPreferences rater = context.getSharedPreferences("apprater", 0);

    private MainActivityFist start() {
        MainActivityFist activity = Robolectric.buildActivity(MainActivityFist.class).setup().get();
        // Idling runs posted start-up work, such as showing dialogs, before callers check for
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A known consent keeps the consent form away, so the latest alert dialog is the rating
     * prompt. The first launch is set to 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms plus 1 ms ago,
     * just past the two-day mark.
     */
    private AlertDialog startWithRatingPromptDue() {
        ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.PERSONALIZED);
        rater.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 2L * 24 * 60 * 60 * 1000 - 1).commit();
        start();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void firstStartStoresTheLaunchWithoutPrompt() {
        start();
        assertEquals(1, rater.getLong("launch_count", 0));
        assertTrue(rater.getLong("date_firstlaunch", 0) > 0);
        assertFalse(rater.getBoolean("dontshowagain", false));
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        // The first start may still show another dialog, such as the consent form, so only the
        // rating title is ruled out.
        assertTrue(shown == null || !"لا تنسى تقييم التطبيق".contentEquals(shadowOf(shown).getTitle()));
    }

    @Test
    public void ratingPromptShowsAfterTwoDaysUntilRatedOrRefused() {
        // 60,000 ms short of two days, one minute before the prompt is due, so no prompt shows.
        rater.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 2L * 24 * 60 * 60 * 1000 + 60000).commit();
        ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.PERSONALIZED);
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        AlertDialog prompt = startWithRatingPromptDue();
        // The negative button closes the prompt and leaves the stop flag false, so the prompt
        // comes back on the next start that is due.
        click(prompt, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prompt.isShowing());
        assertFalse(rater.getBoolean("dontshowagain", false));

        // The neutral button refuses for good and sets the stop flag.
        click(startWithRatingPromptDue(), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(rater.getBoolean("dontshowagain", false));
    }

    @Test
    public void rateNowOpensTheStoreAndStopsThePrompt() {
        AlertDialog prompt = startWithRatingPromptDue();
        click(prompt, DialogInterface.BUTTON_POSITIVE);
        // The store intent is started from the application, so it is read from the application's
        // shadow, not the activity's.
        Intent store = shadowOf((android.app.Application) context).getNextStartedActivity();
        assertEquals("market://details?id=com.lanrera.quran.azkar", store.getDataString());
        assertTrue(rater.getBoolean("dontshowagain", false));
        long count = rater.getLong("launch_count", 0);
        // Once the flag is set, a new start leaves launch_count unchanged.
        start();
        assertEquals(count, rater.getLong("launch_count", 0));
    }

    @Test
    public void dayKeyIsStoredAndRenewedWhenTheDayChanges() {
        MainActivityFist activity = start();
        SharedPreferences pref = context.getSharedPreferences("PREFERENCE", 0);
        // The expected key uses the activity's own dateFormat and today fields, so the test does
        // not depend on the format.
        String today = activity.dateFormat.format(activity.today);
        assertEquals(today, pref.getString("Date", null));
        // A stale date plus an unrelated key check that a day change clears the whole file, not
        // just the date. After that start the date is today's, the extra key is gone, and
        // isFirstRun is false.
        pref.edit().putString("Date", "2000-01-01").putString("other", "x").commit();
        start();
        assertEquals(today, pref.getString("Date", null));
        assertNull(pref.getString("other", null));
        assertFalse(pref.getBoolean("isFirstRun", true));
    }

    @Test
    public void unknownConsentShowsTheFormAndStoresEachChoice() {
        MainActivityFist activity = start();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(form);
        // Choosing non-personalized must make the banner's next request carry "npa" = "1" in its
        // AdMobAdapter extras.
        click(form, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(context).getConsentStatus());
        AdView banner = activity.findViewById(R.id.adView);
        assertEquals("1", banner.lastRequest.networkExtras.get(AdMobAdapter.class).getString("npa"));

        ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.UNKNOWN);
        activity = start();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(context).getConsentStatus());
        banner = activity.findViewById(R.id.adView);
        // Personalized consent sends the request with no network extras.
        assertTrue(banner.lastRequest.networkExtras.isEmpty());

        // Resetting the dialog record ensures the null check only sees dialogs from this start,
        // and a known consent shows no form.
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backAsksBeforeQuitting() {
        // With consent already known, the latest dialog after a back press is the quit dialog.
        ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.PERSONALIZED);
        ActivityController<MainActivityFist> controller = Robolectric.buildActivity(MainActivityFist.class).setup();
        MainActivityFist activity = controller.get();
        activity.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        // no_bt closes the dialog and keeps the activity running, while yes_bt finishes it.
        quit.findViewById(R.id.no_bt).performClick();
        assertFalse(quit.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_bt).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionsMenuOpensSettings() {
        MainActivityFist activity = start();
        // The activity fills a RoboMenu through its own onCreateOptionsMenu, so findItem finds the
        // inflated item.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.menu));
        assertEquals(Sellings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
