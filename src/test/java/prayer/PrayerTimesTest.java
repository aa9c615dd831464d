/*
 * Robolectric tests for the prayer times screen, its settings screen, the prayer alarm and the
 * prompt shown when location is off. Expected times are computed independently with the adhan
 * library for a fixed point near Mecca and compared with the screen's text views, so the screen
 * and this computation must agree on date, zone, method and fajr adjustment. Settings are written
 * as default shared preferences under the PREF prefix before a screen is built. answerLocation
 * drives the permission request that the prayer and compass screens make on start, and idle must
 * follow each click or result so that posted work has run before anything is asserted.
 */
package prayer;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.*;

import androidx.fragment.app.DialogFragment;

import com.batoulapps.adhan.*;
import com.batoulapps.adhan.data.DateComponents;
import com.lanrera.quran.azkar.*;
import com.lanrera.quran.azkar.lqsalatukt.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.text.SimpleDateFormat;
import java.util.*;

import prefs.PrayerSettingsFragment;
import ui.ActivityHelper;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimesTest {
    /**
     * Prefix joined with METHOD, TIMEZONE, OFFSET_FAJR or ATHAN to form the shared preference
     * keys, both when the tests write settings and when they look up preferences in the settings
     * fragment.
     */
    static final String PREF = "com.test.quran22.muslimin.PREF_";
    /**
     * Latitude used with longitude 39.8262 both for the expected times and for the location fix
     * given to the screen, so the two computations see the same place.
     */
    static final double MECCA = 21.4225;

    /**
     * The date is taken in the given zone, not the JVM's, so it matches the day the screen shows:
     * at 22:00 UTC it is already the next day in Asia/Riyadh. fajrOffset, in minutes, goes into
     * the method's fajr adjustment, and both times are wrapped in the prayer_time string with the
     * localized prayer name, as the screen shows them.
     */
    static List<String> expected(Context app, CalculationMethod method, String zone, int fajrOffset) {
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone(zone));
        CalculationParameters params = method.getParameters();
        params.adjustments.fajr = fajrOffset;
        // Calendar months run 0 to 11 while DateComponents takes 1 to 12, hence the + 1.
        PrayerTimes times = new PrayerTimes(new Coordinates(MECCA, 39.8262), new DateComponents(today.get(Calendar.YEAR),
                today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)), params);
        // The formatter gets the same zone, so the times read as local clock times in that zone
        // rather than in the test machine's default.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        format.setTimeZone(today.getTimeZone());
        return List.of(app.getString(R.string.prayer_time, app.getString(R.string.fajr), format.format(times.fajr)),
                app.getString(R.string.prayer_time, app.getString(R.string.isha), format.format(times.isha)));
    }

    /**
     * Appending "" turns each CharSequence into a String, so the list compares equal to the one
     * from expected.
     */
    static List<String> shown(Activity activity) {
        return List.of(((TextView) activity.findViewById(R.id.tv_fajr)).getText() + "",
                ((TextView) activity.findViewById(R.id.tv_isha)).getText() + "");
    }

    /**
     * Runs every task queued on the paused main looper, such as posted clicks, dialog dismissals
     * and recreated activities.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The intent may be null, as in the time zone test; the fragment is looked up in the
     * activity's content container.
     */
    static PrayerSettingsFragment settings(Intent intent) {
        return (PrayerSettingsFragment) Robolectric.buildActivity(PrayerSettingsActivity.class, intent).setup().get()
                .getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Clicking the preference shows its dialog through the settings fragment's parent manager,
     * where the settings fragment itself is the first fragment, so the dialog is taken as the
     * second.
     */
    static DialogFragment dialog(PrayerSettingsFragment fragment, String key) {
        fragment.findPreference(PREF + key).performClick();
        idle();
        return (DialogFragment) fragment.getParentFragmentManager().getFragments().get(1);
    }

    /** Answers the screen's location request: a denial keeps the screen, a grant at the given place restarts it. */
    static <T extends Activity> T answerLocation(ActivityController<T> screen, double lat, double lng) {
        // The activity is captured before answering, because a granted permission replaces the
        // controller's activity.
        T asking = screen.get();
        String[] asked = shadowOf(asking).getLastRequestedPermission().requestedPermissions;
        // The request covers two permissions, so two results are passed; both denied must leave
        // the same activity in place.
        asking.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        assertSame(asking, screen.get());
        // The location fix is set only now, so the screen can read it once the grant arrives.
        QiblaHijriTest.locate(lat, lng);
        // Only the first permission is granted, which is expected to be enough for the screen to
        // restart.
        asking.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        idle();
        assertNotSame(asking, screen.get());
        // Callers must use the returned activity, since the earlier reference belongs to the
        // replaced screen.
        return screen.get();
    }

    /** Times for the location, method and zone set; the settings note shows; another method and an offset change them. */
    @Test
    public void timesFollowTheSettings() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the method and zone are stored before the activity reads
        // them in setup.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(PREF + "METHOD", "UMM_AL_QURA")
                .putString(PREF + "TIMEZONE", "Asia/Riyadh").commit();
        ActivityController<PrayerActivity> prayer = Robolectric.buildActivity(PrayerActivity.class).setup();
        // The recreated activity stays reachable through the controller, which is why prayer.get()
        // is read after this call.
        answerLocation(prayer, MECCA, 39.8262);
        assertEquals(expected(app, CalculationMethod.UMM_AL_QURA, "Asia/Riyadh", 0), shown(prayer.get()));
        prayer.get().findViewById(R.id.btn_settings).performClick();
        // The settings screen is built from the intent the button started, so it gets whatever
        // extras the prayer screen passed.
        PrayerSettingsFragment fragment = settings(shadowOf(prayer.get()).getNextStartedActivity());
        // A note dialog is expected as soon as the settings screen opens; its positive button must
        // close it.
        AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ملاحظة", shadowOf(note).getTitle());
        note.getButton(BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(note.isShowing());

        ((androidx.appcompat.app.AlertDialog) dialog(fragment, "METHOD").getDialog()).getListView().performItemClick(null, 1, 0);
        idle();
        // After a method change the fajr offset preference shows the generic offset label as its
        // summary.
        assertEquals(app.getString(R.string.pref_offset_label), fragment.findPreference(PREF + "OFFSET_FAJR").getSummary());
        PrayerSettingsFragment.SeekBarDialog seek = (PrayerSettingsFragment.SeekBarDialog) dialog(fragment, "OFFSET_FAJR");
        assertEquals(60, seek.seekBar.getMax());
        // On the 0 to 60 bar, progress 40 is expected to yield a fajr adjustment of 10 minutes,
        // checked at the end.
        seek.seekBar.setProgress(40);
        ((androidx.appcompat.app.AlertDialog) seek.getDialog()).getButton(BUTTON_POSITIVE).performClick();
        idle();
        // Pausing is where location updates must be released; resuming afterwards makes the screen
        // recompute with the new method and offset.
        prayer.pause();
        // Away from the screen no location updates stay asked for.
        assertTrue(shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().isEmpty());
        prayer.resume();
        assertEquals(expected(app, CalculationMethod.EGYPTIAN, "Asia/Riyadh", 10), shown(prayer.get()));
    }

    /** Each zone reads with its standard GMT offset; a picked zone is stored. */
    @Test
    public void timeZoneListLabelsAndPick() {
        // A null intent opens the settings screen the same way as the prayer screen's button.
        PrayerSettingsFragment fragment = settings(null);
        fragment.findPreference(PREF + "TIMEZONE").performClick();
        ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // The test takes the dialog's rows to be in the order of TimeZone.getAvailableIDs, so a
        // zone's index there is its row.
        List<String> ids = Arrays.asList(TimeZone.getAvailableIDs());
        // The labels cover a positive half-hour offset, a negative one and zero, which is written
        // with no sign.
        for (String label : List.of("(GMT +5:30) Asia/Kolkata", "(GMT -3:30) America/St_Johns", "(GMT 0:00) UTC")) {
            // The zone id is whatever follows the space after the closing bracket: in "(GMT +5:30)
            // Asia/Kolkata" the search from index 5 skips the space at 4, finds the one at 11, and
            // the substring from 12 is "Asia/Kolkata".
            int row = ids.indexOf(label.substring(label.indexOf(' ', 5) + 1));
            assertEquals(label, ((TextView) list.getAdapter().getView(row, null, list)).getText().toString());
        }
        // Clicking a row must store the zone id itself, not its label.
        list.performItemClick(null, ids.indexOf("Asia/Kolkata"), 0);
        idle();
        assertEquals("Asia/Kolkata", fragment.getPreferenceManager().getSharedPreferences().getString(PREF + "TIMEZONE", ""));
    }

    /** The screen arms the next prayer; firing posts the notice with the athan and arms the next again. */
    @Test
    public void alarmNotifiesWithAthanAndRearms() throws Exception {
        Context app = QiblaHijriTest.locate(MECCA, 39.8262);
        // ATHAN on makes the notification carry the athan sound checked below.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(PREF + "ATHAN", true).commit();
        // Just building the prayer screen is expected to arm the alarm for the next prayer.
        Robolectric.buildActivity(PrayerActivity.class).setup();
        AlarmManager manager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(manager).peekNextScheduledAlarm();
        long next = ActivityHelper.nextPrayerTime(app).getTimeInMillis();
        // A one second tolerance covers the time passing between the screen's computation and this
        // one.
        assertEquals(next, alarm.triggerAtTime, 1000);
        // Cancelling the first alarm makes the later peek find only the alarm armed by the
        // receiver.
        manager.cancel(alarm.operation);

        // Sending the pending intent's saved intent as a broadcast stands for the alarm firing.
        app.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
        idle();
        Notification notice = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("حان الآن ميقات الصلاة", notice.extras.getCharSequence(Notification.EXTRA_TEXT) + "");
        assertEquals(AssetsProvider.getSound(), notice.sound);
        // The sound URI must resolve through the content resolver to a readable asset of the
        // expected length.
        assertEquals(4844, app.getContentResolver().openAssetFileDescriptor(notice.sound, "r").getLength());
        // The clock has not moved, so the re-armed alarm is due at the same next prayer time.
        assertEquals(next, shadowOf(manager).peekNextScheduledAlarm().triggerAtTime, 1000);
    }

    @Test
    public void locationOffOffersSettingsOrCancel() {
        // With location off, both screens are expected to open the same dialog on start.
        QiblaHijriTest.locate(null, 0);
        for (Class<? extends Activity> screen : List.of(PrayerActivity.class, CompassActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // The positive button must lead to the system location settings.
            ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
            idle();
            assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
            // A fresh screen shows the dialog again so that the negative button can be tried on
            // its own.
            Robolectric.buildActivity(screen).setup();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.getButton(BUTTON_NEGATIVE).performClick();
            idle();
            assertFalse(dialog.isShowing());
        }
    }
}
