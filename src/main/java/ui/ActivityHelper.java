package ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.PrayerAdjustments;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.handlers.LocationTracker;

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
     * Asks for the location permissions when the fine one is not granted yet.
     */
    public static void requestLocation(Activity activity) {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        }
    }

    /**
     * Restarts the screen when the permission answer grants one, so it reads the location.
     */
    public static void recreateIfGranted(Activity activity, int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                activity.recreate();
                return;
            }
        }
    }

    /**
     * The time of the next of the five prayers, from the location and the prayer settings (time
     * zone, calculation method, minute offsets). With no location known it is a day from now.
     */
    public static Calendar nextPrayerTime(Context context) {
        LocationTracker tracker = new LocationTracker(context);
        // Only the position read now is used, so the tracker's updates stop at once.
        tracker.locationManager.removeUpdates(tracker);
        Calendar now = Calendar.getInstance();
        if (tracker.lastLocation == null) {
            now.add(Calendar.DAY_OF_MONTH, 1);
            return now;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone(prefs.getString("com.test.quran22.muslimin.PREF_TIMEZONE", TimeZone.getDefault().getID())));
        while (true) {
            PrayerTimes times = prayerTimes(prefs, tracker, day);
            for (Date time : new Date[]{times.fajr, times.dhuhr, times.asr, times.maghrib, times.isha}) {
                if (time.after(now.getTime())) {
                    day.setTime(time);
                    return day;
                }
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /**
     * The prayer times of the day's date; the offsets are stored as seek bar positions from 0 to
     * 60, 30 being no change.
     */
    public static PrayerTimes prayerTimes(SharedPreferences prefs, LocationTracker tracker, Calendar day) {
        CalculationParameters params = CalculationMethod.valueOf(prefs.getString("com.test.quran22.muslimin.PREF_METHOD", "MUSLIM_WORLD_LEAGUE")).getParameters();
        params.adjustments = new PrayerAdjustments(prefs.getInt("com.test.quran22.muslimin.PREF_OFFSET_FAJR", 30) - 30, 0,
                prefs.getInt("com.test.quran22.muslimin.PREF_OFFSET_DHUHR", 30) - 30, prefs.getInt("com.test.quran22.muslimin.PREF_OFFSET_ASR", 30) - 30,
                prefs.getInt("com.test.quran22.muslimin.PREF_OFFSET_MAGHRIB", 30) - 30, prefs.getInt("com.test.quran22.muslimin.PREF_OFFSET_ISHA", 30) - 30);
        return new PrayerTimes(new Coordinates(tracker.latitude, tracker.longitude),
                new DateComponents(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)), params);
    }
}
