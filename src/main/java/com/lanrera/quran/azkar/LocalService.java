/*
 * Plays a list of recitation audio tracks in a bound Android service through one static
 * MediaPlayer. A bind with extras loads a recitation's entries into the library's song list as
 * title/path maps, and the playlist then points to that list. playSong resets the player, loads
 * one track's path and starts asynchronous preparation. When a track completes, onCompletion picks
 * the next index by repeat, ordered or shuffle mode and sends a local songChangedEvent broadcast.
 * onCreate must run before playSong, because it creates the player and registers both listeners.
 */
package com.lanrera.quran.azkar;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import recitation.RecitationLibrary;
import recitation.RecitationLoader;

import app.handlers.AyaEntry;
import app.handlers.PlayerPreparedListener;
import app.handlers.ServiceBinder;

public class LocalService extends Service implements
        MediaPlayer.OnCompletionListener {
    /**
     * Static, so every instance of the service shares it; onDestroy releases it and sets it to
     * null.
     */
    public static MediaPlayer player;
    public NotificationManager notificationManager;
    public RecitationLibrary recitationLibrary;
    /**
     * Raw list of HashMaps keyed songTitle and songPath. After a bind with extras it is the same
     * list object as the library's songs, so later appends show up here too.
     */
    public ArrayList playlist = new ArrayList();
    public int songIndex = 0;
    public boolean repeatOne = false;
    public boolean shuffle = false;
    /**
     * playSong sets this just before prepareAsync; while it is true, onCompletion neither advances
     * nor broadcasts.
     */
    public boolean preparing = false;
    public String songTitle = "";
    public final ServiceBinder mBinder = new ServiceBinder(this);

    /**
     * reset returns the player to the idle state, so setDataSource is allowed even during
     * playback. songIndex is stored first, so if setDataSource throws one of the caught exceptions
     * the index still changes, but songTitle and preparing keep their previous values.
     */
    public void playSong(int songIndex) {
        try {
            this.songIndex = songIndex;
            player.reset();
            player.setDataSource((String) ((HashMap)
                    playlist.get(songIndex)).get("songPath"));
            preparing = true;
            player.prepareAsync();
            songTitle = (String) ((HashMap)
                    playlist.get(songIndex)).get("songTitle");

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Without extras nothing is loaded and the current playlist is kept; a missing RecitesName
        // key falls back to shatri.
        if (arg0.getExtras() != null) {
            String recitesName = arg0.getExtras().getString("RecitesName", "shatri");
            RecitationLibrary library = recitationLibrary;
            // Each bind appends the recitation's entries to the library's song list
            for (AyaEntry entry : (ArrayList<AyaEntry>) new RecitationLoader(6).loadRecitation(recitesName)) {
                HashMap map = new HashMap();
                map.put("songTitle", entry.name);
                map.put("songPath", entry.key);
                library.songs.add(map);
            }
            playlist = library.songs;
        }
        return mBinder;
    }

    @Override
    public void onCompletion(MediaPlayer arg0) {
        if (!preparing) {
            if (repeatOne) {
                playSong(songIndex);
            } else if (!shuffle) {
                // Ordered mode wraps around: with three songs, index 0 goes to 1, 1 goes to 2, and
                // 2 goes back to 0.
                if (songIndex < (playlist.size() - 1)) {
                    playSong(songIndex + 1);
                } else {
                    playSong(0);
                    songIndex = 0;
                }
            } else {

                Random rand = new Random();
                // The bound works out to playlist.size(), so the pick is any index from 0 to size
                // minus 1, including the current one; an empty playlist makes nextInt throw
                // IllegalArgumentException.
                songIndex = rand.nextInt((playlist.size() - 1) + 1);
                playSong(songIndex);
            }

            Intent intent = new Intent("songChangedEvent");
            intent.putExtra("songChanged", "songChanged");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }

    }

    @Override
    public void onCreate() {
        // onDestroy cancels the same id, 432, so the two values must stay equal.
        int NOTIFICATION = 432;
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        CharSequence text = "تشغيل";
        // songTitle still holds its initial value here, since no song has been chosen when the
        // service is created.
        Notification notification = new Notification.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setTicker(text)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(songTitle)
                .build();
        notificationManager.notify(NOTIFICATION, notification);
        player = new MediaPlayer();
        recitationLibrary = new RecitationLibrary(5);
        player.setOnCompletionListener(this);
        player.setOnPreparedListener(new PlayerPreparedListener(this));

    }

    @Override
    public void onDestroy() {
        notificationManager.cancel(432);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("LocalService", "Received start id " + startId + ": " + intent);
        // START_NOT_STICKY tells the system not to recreate the service after it is killed unless
        // new start intents are pending.
        return START_NOT_STICKY;
    }


}
