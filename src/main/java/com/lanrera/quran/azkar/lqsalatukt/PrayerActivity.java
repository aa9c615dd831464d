package com.lanrera.quran.azkar.lqsalatukt;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.batoulapps.adhan.PrayerTimes;
import com.lanrera.quran.azkar.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.handlers.LocationDialogClickListener;
import app.handlers.LocationTracker;
import base.HostActivity;
import ui.ActivityHelper;

/**
 * Today's five prayer times for the location and the prayer settings; arms the alarm of the next
 * one for PrayerReceiver.
 */
public class PrayerActivity extends HostActivity {
    public LocationTracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer);
        ActivityHelper.setActionBarTitle(this, R.string.prayer_title);
        findViewById(R.id.btn_settings).setOnClickListener(v -> startActivity(new Intent(this, PrayerSettingsActivity.class)));
        ActivityHelper.requestLocation(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ActivityHelper.recreateIfGranted(this, grantResults);
    }

    /**
     * Runs again on coming back from the settings, so the times follow them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tracker = new LocationTracker(this);
        if (!tracker.providerAvailable) {
            new AlertDialog.Builder(this).setMessage(R.string.location_off)
                    .setPositiveButton(R.string.location_settings, new LocationDialogClickListener(tracker, 0))
                    .setNegativeButton(R.string.cancel, new LocationDialogClickListener(tracker, 1)).show();
            return;
        }
        if (tracker.lastLocation == null) {
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        TimeZone zone = TimeZone.getTimeZone(prefs.getString("com.test.quran22.muslimin.PREF_TIMEZONE", TimeZone.getDefault().getID()));
        Calendar today = Calendar.getInstance(zone);
        PrayerTimes times = ActivityHelper.prayerTimes(prefs, tracker, today);

        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        format.setTimeZone(zone);
        String[] names = getResources().getStringArray(R.array.prayer_names);
        int[] views = {R.id.tv_fajr, R.id.tv_dhuhr, R.id.tv_asr, R.id.tv_maghrib, R.id.tv_isha};
        Date[] dates = {times.fajr, times.dhuhr, times.asr, times.maghrib, times.isha};
        for (int i = 0; i < views.length; i++) {
            ((TextView) findViewById(views[i])).setText(getString(R.string.prayer_time, names[i], format.format(dates[i])));
        }

        long time = ActivityHelper.nextPrayerTime(this).getTimeInMillis();
        AlarmManager alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        PendingIntent alarm = PendingIntent.getBroadcast(this, 0, new Intent(this, PrayerReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, alarm);
        } else {
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, time, alarm);
        }
    }

    /**
     * The tracker's location updates stop while the screen is away; onResume starts a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        tracker.locationManager.removeUpdates(tracker);
    }
}
