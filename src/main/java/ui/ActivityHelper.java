package ui;

import android.content.Context;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

public final class ActivityHelper {
    public static void setActionBarTitle(AppCompatActivity activity, int titleRes) {
        setActionBarTitleText(activity, activity.getString(titleRes));
    }

    public static void setActionBarTitleText(AppCompatActivity activity, String title) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * The time of the next prayer.
     */
    public static Calendar nextPrayerTime(Context context) {
        return Calendar.getInstance();
    }
}
