package com.lanrera.quran.azkar;

import base.HostActivity;

public class managerdb extends HostActivity {
    public LocalService service;
    public android.widget.TextView titleView;
    public android.widget.ImageView playButton, repeatButton, shuffleButton;
}
