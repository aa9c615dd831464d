package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;

public final class AlarmHelper {
    /**
     * Wall-clock alarm that wakes the device, also in idle mode (M and above).
     */
    public static void setExactAndAllowWhileIdle(AlarmManager alarmManager, long time, PendingIntent pendingIntent) {
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent);
    }
}
