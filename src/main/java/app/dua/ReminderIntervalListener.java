/*
 * Handles a change in the reminder-interval radio group. The checked button's id is saved to the
 * default shared preferences and any existing ReciverNoti alarm is cancelled. For the four known
 * buttons, a repeating RTC_WAKEUP alarm is then scheduled from today's midnight, every 30 minutes
 * or every 1, 3 or 6 hours.
 */
package app.dua;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RadioGroup;

import com.lanrera.quran.azkar.R;
import com.lanrera.quran.azkar.lqadkar.Azkar_Auto_Activity;
import com.lanrera.quran.azkar.lqadkar.ReciverNoti;

import java.util.Calendar;

public final class ReminderIntervalListener implements RadioGroup.OnCheckedChangeListener {

    public final Azkar_Auto_Activity activity;

    public ReminderIntervalListener(Azkar_Auto_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Context baseContext = this.activity;

        // The id is stored as a string before the switch, so it is saved even when it matches no
        // interval.
        PreferenceManager.getDefaultSharedPreferences(baseContext).edit().putString("com.test.quran22.muslimin.PREF_REMIND", String.valueOf(checkedId)).apply();
        AlarmManager alarmManager = (AlarmManager) baseContext.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(baseContext, ReciverNoti.class);
        // A broadcast PendingIntent with request code 0 and an Intent for the same receiver
        // matches the one scheduled below, so the previous schedule is cleared first.
        alarmManager.cancel(PendingIntent.getBroadcast(baseContext, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        Calendar instance = Calendar.getInstance();
        // The start is today's midnight, usually already past. Milliseconds are left as they were.
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        long timeInMillis = instance.getTimeInMillis();
        Log.d("ReciverNoti", "newCalender: " + timeInMillis);
        long triggerAt;
        long interval;
        // Every case starts at the same midnight value and only the period differs: rdb_3 gives 3
        // × 3,600,000 = 10,800,000 ms, so reminders fall on 00:00, 03:00, 06:00 and so on.
        switch (checkedId) {
            case R.id.rdb_1:
                triggerAt = instance.getTimeInMillis();
                interval = AlarmManager.INTERVAL_HOUR;
                break;
            case R.id.rdb_3:
                triggerAt = instance.getTimeInMillis();
                interval = (AlarmManager.INTERVAL_HOUR * 3);
                break;
            case R.id.rdb_30:
                triggerAt = instance.getTimeInMillis();
                interval = AlarmManager.INTERVAL_HALF_HOUR;
                break;
            case R.id.rdb_6:
                triggerAt = instance.getTimeInMillis();
                interval = (AlarmManager.INTERVAL_HOUR * 6);
                break;
            // Any other id leaves no alarm at all, because the old one was already cancelled
            // above.
            default:
                return;
        }
        // RTC_WAKEUP reads triggerAt as wall-clock time.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAt, interval, PendingIntent.getBroadcast(baseContext, 0, new Intent(baseContext, ReciverNoti.class), PendingIntent.FLAG_IMMUTABLE));
    }
}
