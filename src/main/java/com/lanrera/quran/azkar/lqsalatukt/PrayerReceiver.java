/*
 * Handles each prayer alarm by posting a notification and then arming the next alarm, so the
 * schedule runs as a self-repeating chain. One broadcast leads to one notification and exactly one
 * new exact alarm, at the time returned by ActivityHelper.nextPrayerTime. The channel ID string is
 * shared between the channel setup and the builder. The athan preference is read twice: on O and
 * above it sets the channel sound, and it also sets the sound on the notification itself.
 */
package com.lanrera.quran.azkar.lqsalatukt;

import notification.NotificationBuilder;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.lanrera.quran.azkar.MainActivityFist;
import com.lanrera.quran.azkar.R;

import ui.ActivityHelper;

import java.util.Calendar;

public class PrayerReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from O onward. Once a channel with this ID exists, Android keeps its
        // sound and importance, and later calls only update its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            NotificationChannel channel = new NotificationChannel("com.test.quran22.muslimin.ANDROID_ATHAN_CHANNEL_ID", "مواقيت الصلاة", NotificationManager.IMPORTANCE_HIGH);

            // Configure the notification channel.
            channel.setDescription("تنبيه بدخول وقت الصلاة");
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);

            channel.enableVibration(true);

            // Defaults to false, so the athan sound stays off until the preference has been saved
            // as true.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("com.test.quran22.muslimin.PREF_ATHAN", false)) {
                channel.setSound(AssetsProvider.getSound(), Notification.AUDIO_ATTRIBUTES_DEFAULT);
            }


            notificationManager.createNotificationChannel(channel);
        }

        NotificationBuilder mBuilder =
                new NotificationBuilder(context, "com.test.quran22.muslimin.ANDROID_ATHAN_CHANNEL_ID");

        mBuilder.notification.icon = R.drawable.ic_launcher;
        mBuilder.title = NotificationBuilder.styledText(context.getString(R.string.app_name));
        mBuilder.text = NotificationBuilder.styledText("حان الآن ميقات الصلاة");


        // Below O there is no channel, so the sound and audio attributes on the notification
        // itself decide what plays.
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("com.test.quran22.muslimin.PREF_ATHAN", false)) {
            mBuilder.notification.sound = AssetsProvider.getSound();
            mBuilder.notification.audioStreamType = Notification.STREAM_DEFAULT;
            mBuilder.notification.audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
        }


        // Creates an explicit intent for an Activity in your app
        Intent resultIntent = new Intent(context, MainActivityFist.class);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent for the main
        // activity and updates its extras. FLAG_IMMUTABLE stops receivers of the intent from
        // changing it.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(context, 0, resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        mBuilder.contentIntent = resultPendingIntent;


        // Fixed ID 0 replaces the previous prayer notification instead of stacking a new one each
        // time.
        notificationManager.notify(0, mBuilder.build());

        Calendar newCalender = ActivityHelper.nextPrayerTime(context);

        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intentAlarm = new Intent(context, PrayerReceiver.class);
        // This PendingIntent matches the one armed below, with the same component and request code
        // 0, so any pending alarm for this receiver is removed before it is rearmed.
        alarmMgr.cancel(PendingIntent.getBroadcast(context, 0, intentAlarm, PendingIntent.FLAG_IMMUTABLE));

        // Calendar milliseconds are wall-clock epoch time, which matches RTC_WAKEUP.
        long time = newCalender.getTimeInMillis();
        Intent intentAlarm2 = new Intent(context, PrayerReceiver.class);
        // At M and above the alarm fires in idle mode too. Either way RTC_WAKEUP fires at
        // wall-clock time and wakes the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, PendingIntent.getBroadcast(context, 0, intentAlarm2, PendingIntent.FLAG_IMMUTABLE));
        }
        else {
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, time, PendingIntent.getBroadcast(context, 0, intentAlarm2, PendingIntent.FLAG_IMMUTABLE));
        }

        // Logs the armed time in epoch milliseconds for checking the chain.
        Log.d("ReciverNoti", "newCalender: " + newCalender.getTimeInMillis());


    }


}
