/*
 * Robolectric tests for the remembrance screens. They cover the category list and its detail
 * screens, the reminder screen with its stored choice and repeating alarm, the fired reminder's
 * popup and notification, the counter with its label dialog, and the settings list's language
 * switch. Each test builds activities through Robolectric and checks views, shared preferences and
 * the shadow alarm, window and notification managers. openReminder reaches the reminder screen
 * through a click on MyAdkarActivity, so each call also checks where that click leads.
 */
package adhkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.lanrera.quran.azkar.Adkar_det;
import com.lanrera.quran.azkar.MainActivityFist;
import com.lanrera.quran.azkar.MyAdkarActivity;
import com.lanrera.quran.azkar.R;
import com.lanrera.quran.azkar.Sellings;
import com.lanrera.quran.azkar.Subha;
import com.lanrera.quran.azkar.lqadkar.Azkar_Auto_Activity;
import com.lanrera.quran.azkar.lqadkar.ReciverNoti;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class AdhkarTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The application's alarm service, whose shadow lists what the reminder screen has scheduled.
     */
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    /**
     * Builds the reminder screen from the exact intent the remind button started, so it receives
     * whatever extras the button sends.
     */
    private Azkar_Auto_Activity openReminder() {
        MyAdkarActivity adkar = Robolectric.buildActivity(MyAdkarActivity.class).setup().get();
        adkar.findViewById(R.id.btn_remind).performClick();
        Intent intent = shadowOf(adkar).getNextStartedActivity();
        assertEquals(Azkar_Auto_Activity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Azkar_Auto_Activity.class, intent).setup().get();
    }

    /**
     * Called again after each change rather than kept, so each check sees the alarms as they stand
     * at that moment.
     */
    private List<ScheduledAlarm> scheduled() {
        return shadowOf(alarms).getScheduledAlarms();
    }

    private static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    @Test
    public void eachCategoryOpensItsOwnItemsInItsFont() {
        MyAdkarActivity adkar = Robolectric.buildActivity(MyAdkarActivity.class).setup().get();
        ListView categories = adkar.findViewById(R.id.list_categories);
        // Four categories are expected, each opening a detail list of two entries.
        assertEquals(4, categories.getAdapter().getCount());
        Set<String> firstTexts = new HashSet<>();
        for (int i = 0; i < 4; i++) {
            // A click with a null view still reaches the list's item listener, which starts the
            // detail screen read back on the next line.
            categories.performItemClick(null, i, i);
            Intent intent = shadowOf(adkar).getNextStartedActivity();
            Adkar_det det = Robolectric.buildActivity(Adkar_det.class, intent).setup().get();
            assertEquals(categories.getAdapter().getItem(i), det.getSupportActionBar().getTitle());
            ListView list = det.findViewById(R.id.list_adkar);
            assertEquals(2, list.getAdapter().getCount());
            View row = list.getAdapter().getView(0, null, list);
            firstTexts.add(text(row, R.id.first_name).getText().toString());
            assertTrue(text(row, R.id.contentname).getText().length() > 0);
            assertTrue(text(row, R.id.andname).getText().length() > 0);
            // assertSame requires the very Typeface object held in det.font, not just an equal
            // font.
            assertSame(det.font, text(row, R.id.andname).getTypeface());
        }
        // A size of 4 proves no two categories share a first text, and one of those texts must be
        // the given phrase.
        assertEquals(4, firstTexts.size());
        assertTrue(firstTexts.contains("أستغفر الله"));
    }

    @Test
    public void reminderChoiceIsStoredScheduledReplacedAndShownAgain() {
        Azkar_Auto_Activity screen = openReminder();
        RadioGroup group = screen.findViewById(R.id.rdg_time);
        group.check(R.id.rdb_3);
        // The preference holds the checked button's resource ID written as a string, not the
        // interval itself.
        assertEquals(String.valueOf(R.id.rdb_3), PreferenceManager.getDefaultSharedPreferences(app)
                .getString("com.test.quran22.muslimin.PREF_REMIND", null));
        group.check(R.id.rdb_6);
        // After two choices only one alarm exists, so a new choice replaces the old alarm instead
        // of adding a second.
        assertEquals(1, scheduled().size());
        ScheduledAlarm alarm = scheduled().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // The six-hour button repeats every 6 × 3,600,000 ms, which is 21,600,000 ms.
        assertEquals(6 * AlarmManager.INTERVAL_HOUR, alarm.interval);
        assertEquals(ReciverNoti.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        CheckBox athan = screen.findViewById(R.id.cbx_athan_sound);
        athan.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app)
                .getBoolean("com.test.quran22.muslimin.PREF_ATHAN", false));

        // A new screen must restore both choices from the preferences and still leave a single
        // alarm.
        Azkar_Auto_Activity again = openReminder();
        assertEquals(R.id.rdb_6, ((RadioGroup) again.findViewById(R.id.rdg_time)).getCheckedRadioButtonId());
        assertTrue(((CheckBox) again.findViewById(R.id.cbx_athan_sound)).isChecked());
        assertEquals(1, scheduled().size());
    }

    @Test
    public void eachIntervalSetsItsAlarmAndAnUnknownOneNone() {
        RadioGroup group = openReminder().findViewById(R.id.rdg_time);
        // ids and intervals pair by index: 30 minutes is 1,800,000 ms, followed by one, three and
        // six hours.
        int[] ids = {R.id.rdb_30, R.id.rdb_1, R.id.rdb_3, R.id.rdb_6};
        long[] intervals = {30 * 60 * 1000L, AlarmManager.INTERVAL_HOUR, 3 * AlarmManager.INTERVAL_HOUR,
                6 * AlarmManager.INTERVAL_HOUR};
        for (int i = 0; i < ids.length; i++) {
            group.check(ids[i]);
            assertEquals(1, scheduled().size());
            assertEquals(intervals[i], scheduled().get(0).interval);
        }
        // Clearing the group reports no checked button, -1, which must cancel the alarm and
        // schedule nothing.
        group.clearCheck();
        assertTrue(scheduled().isEmpty());
    }

    @Test
    public void firstOpenShowsTheHourlyChoice() {
        RadioGroup group = openReminder().findViewById(R.id.rdg_time);
        // With nothing stored, the hourly button is checked, its alarm is already set, and the
        // athan box starts unchecked.
        assertEquals(R.id.rdb_1, group.getCheckedRadioButtonId());
        assertEquals(AlarmManager.INTERVAL_HOUR, scheduled().get(0).interval);
        // The box is found through the radio group's parent, so both must sit under that same
        // view.
        assertFalse(((CheckBox) ((View) group.getParent()).findViewById(R.id.cbx_athan_sound)).isChecked());
    }

    @Test
    public void firedReminderShowsATextAndANotificationAndATapRemovesIt() throws Exception {
        // With overlay drawing allowed, the receiver may add its popup window.
        ShadowSettings.setCanDrawOverlays(true);
        openReminder();
        ShadowWindowManagerImpl windows =
                (ShadowWindowManagerImpl) shadowOf((WindowManager) app.getSystemService(Context.WINDOW_SERVICE));
        // Windows already open are counted first, so later checks compare against that number
        // whatever the screens added.
        int shown = windows.getViews().size();
        // Sending the alarm's PendingIntent delivers the broadcast, and idling the main looper
        // lets it run before the checks.
        scheduled().get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(shown + 1, windows.getViews().size());
        View popup = windows.getViews().get(shown);
        String message = ((TextView) popup.findViewById(R.id.tv_message)).getText().toString();
        // The popup text must be one of the receiver's messages; which one is not fixed.
        assertTrue(ReciverNoti.messages.contains(message));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The notification uses that channel, carries the popup's text, and opens MainActivityFist
        // when tapped.
        assertEquals("com.test.quran22.muslimin.ANDROID", notification.getChannelId());
        assertEquals(message, shadowOf(notification).getContentText());
        assertEquals(MainActivityFist.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // A tap on the popup removes its window, bringing the count back to the earlier number.
        popup.performClick();
        assertEquals(shown, windows.getViews().size());

        // Without the draw-over-other-apps permission only the notification comes.
        ShadowSettings.setCanDrawOverlays(false);
        // Notifications are cleared first, so the one read back by ID 0 comes from this second
        // send.
        manager.cancelAll();
        scheduled().get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, windows.getViews().size());
        // The content text is turned into a String so contains can match it against the message
        // strings.
        assertTrue(ReciverNoti.messages.contains(shadowOf(shadowOf(manager).getNotification(0)).getContentText() + ""));
    }

    @Test
    public void subhaTapsCountAndTheDialogChangesTheLabel() {
        Subha subha = Robolectric.buildActivity(Subha.class).setup().get();
        TextView count = subha.findViewById(R.id.btn_count);
        count.performClick();
        count.performClick();
        count.performClick();
        // Each tap adds one from zero, so three taps show 3.
        assertEquals("3", count.getText().toString());

        subha.findViewById(R.id.btn_label).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_label)).setText("الحمد لله");
        // The positive button applies the typed label, and the looper is idled so posted work
        // finishes before the label is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("الحمد لله", subha.labelView.getText().toString());

        subha.findViewById(R.id.btn_label).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_label)).setText("الله أكبر");
        // The dialog's own close button dismisses it and keeps the earlier label, so only the
        // positive button applies typed text.
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("الحمد لله", subha.labelView.getText().toString());
    }

    @Test
    public void sellingsShowsItsRowsAndTheSwitchStoresTheLanguageChoice() {
        // The stored choice is 1 while the static field is 0, so a checked switch shows the screen
        // follows the stored value.
        app.getSharedPreferences("MyPrefs3", 0).edit().putInt("LanguageSelect", 1).commit();
        AppPrefs.languageSelect = 0;
        Sellings sellings = Robolectric.buildActivity(Sellings.class).setup().get();
        ListView list = sellings.findViewById(R.id.list_settings);
        // 21 rows: row 0 is the Quran entry with an icon view, and row 20 holds the language
        // switch.
        assertEquals(21, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("القرآن الكريم", text(row, R.id.textView).getText().toString());
        assertTrue(row.findViewById(R.id.imgchannel) != null);

        Switch language = list.getAdapter().getView(20, null, list).findViewById(R.id.switch1);
        assertTrue(language.isChecked());
        // Each click flips the choice and writes it to both AppPrefs.languageSelect and MyPrefs3,
        // with off as 0 and on as 1.
        language.performClick();
        assertEquals(0, AppPrefs.languageSelect);
        assertEquals(0, app.getSharedPreferences("MyPrefs3", 0).getInt("LanguageSelect", -1));
        language.performClick();
        assertEquals(1, AppPrefs.languageSelect);
        assertEquals(1, app.getSharedPreferences("MyPrefs3", 0).getInt("LanguageSelect", -1));
        // A freshly built row reads the restored choice and shows the switch checked again.
        assertTrue(list.getAdapter().getView(20, null, list).<Switch>findViewById(R.id.switch1).isChecked());
    }
}
