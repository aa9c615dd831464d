/*
 * Turns each received broadcast into a reminder: one message is picked at random from the shared
 * DuaList, shown in an overlay window at the top of the screen, and posted as a notification whose
 * tap opens MainActivityFist. The window manager and inflater are fetched lazily and kept in
 * fields, while popupView is replaced on every broadcast.
 */
package com.lanrera.quran.azkar.lqadkar;

import notification.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanrera.quran.azkar.MainActivityFist;
import com.lanrera.quran.azkar.R;

import java.util.Random;

import app.dua.DuaList;
import app.dua.RemoveViewListener;

/**
 * For each broadcast it shows one random message as an overlay window, when the app may draw over
 * other apps, and also posts it as a notification.
 */
public class ReciverNoti extends BroadcastReceiver {

    public static final DuaList messages = new DuaList();
    public WindowManager windowManager;
    public LayoutInflater layoutInflater;
    public View popupView;

    @Override
    public void onReceive(Context context, Intent intent) {
        Random rand = new Random();
        // nextInt needs a positive bound, so an empty message list throws IllegalArgumentException
        // here; with 10 messages the index is 0 to 9.
        String message = messages.get(rand.nextInt(messages.size()));

        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(context);
        }

        // Show the message as an overlay window on top of other apps
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE keeps key input with the app underneath, and FLAG_NOT_TOUCH_MODAL
        // lets touches outside the popup pass through to it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSPARENT);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // This overrides the TRANSPARENT format given to the constructor; the width and height
        // lines above only repeat the constructor values.
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.END | Gravity.TOP;

        // Inflating with a null parent leaves the root without layout params of its own, so the
        // window params built above decide its size.
        popupView = layoutInflater.inflate(R.layout.content_toast, null, false);
        TextView messageView = popupView.findViewById(R.id.tv_message);
        messageView.setText(message);

        // The listener gets this receiver rather than the view; popupView only holds the most
        // recent popup, since each broadcast overwrites it.
        popupView.setOnClickListener(new RemoveViewListener(this));
        // Without the draw-over-other-apps permission addView throws, so only the notification is posted.
        if (Settings.canDrawOverlays(context)) {
            windowManager.addView(popupView, params);
        }

        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset its lights or vibration,
            // so these settings only take effect the first time the channel is created.
            NotificationChannel channel = new NotificationChannel("com.test.quran22.muslimin.ANDROID", "تذكير", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("رسائل التذكير");
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }
        NotificationBuilder notificationBuilder = new NotificationBuilder(context, "com.test.quran22.muslimin.ANDROID");
        notificationBuilder.notification.icon = R.drawable.ic_launcher;
        notificationBuilder.title = NotificationBuilder.styledText(context.getString(R.string.app_name));
        notificationBuilder.text = NotificationBuilder.styledText(message);
        notificationBuilder.contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivityFist.class), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = notificationBuilder.build();
        // Every reminder uses notification id 0, so a new one replaces the previous notification
        // instead of adding another.
        notificationManager.notify(0, notification);
    }
}
