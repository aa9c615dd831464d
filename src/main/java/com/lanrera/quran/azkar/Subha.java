package com.lanrera.quran.azkar;

import base.HostActivity;

public class Subha extends HostActivity {
    public android.widget.TextView labelView;
}
