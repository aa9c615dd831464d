package com.lanrera.quran.azkar;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import base.HostActivity;

import app.handlers.NextTrackListener;
import app.handlers.PlayPauseListener;
import app.handlers.PreviousTrackListener;
import app.handlers.RepeatClickListener;
import app.handlers.SeekBackListener;
import app.handlers.SeekForwardListener;
import app.handlers.ServiceBinder;
import app.handlers.ShuffleClickListener;

/**
 * The player: binds LocalService for the "RecitesName" reciter, plays the sura at the "RecitesAYA"
 * index and shows its title, refreshed on every "songChangedEvent".
 */
public class managerdb extends HostActivity implements ServiceConnection {
    public LocalService service;
    public TextView titleView;
    public ImageView playButton, repeatButton, shuffleButton;
    public final BroadcastReceiver songChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            titleView.setText(service.songTitle);
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_managerdb);
        titleView = (TextView) findViewById(R.id.songTitle);
        playButton = (ImageView) findViewById(R.id.btnPlay);
        repeatButton = (ImageView) findViewById(R.id.btnRepeat);
        shuffleButton = (ImageView) findViewById(R.id.btnShuffle);
        playButton.setOnClickListener(new PlayPauseListener(this));
        findViewById(R.id.btnNext).setOnClickListener(new NextTrackListener(this));
        findViewById(R.id.btnPrevious).setOnClickListener(new PreviousTrackListener(this));
        findViewById(R.id.btnBackward).setOnClickListener(new SeekBackListener(this));
        findViewById(R.id.btnForward).setOnClickListener(new SeekForwardListener(this));
        repeatButton.setOnClickListener(new RepeatClickListener(this));
        shuffleButton.setOnClickListener(new ShuffleClickListener(this));
        LocalBroadcastManager.getInstance(this).registerReceiver(songChanged, new IntentFilter("songChangedEvent"));
        Intent intent = new Intent(this, LocalService.class);
        intent.putExtra("RecitesName", getIntent().getStringExtra("RecitesName"));
        bindService(intent, this, BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = ((ServiceBinder) binder).service;
        service.playSong(Integer.parseInt(getIntent().getStringExtra("RecitesAYA")));
        titleView.setText(service.songTitle);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(songChanged);
        unbindService(this);
        super.onDestroy();
    }
}
