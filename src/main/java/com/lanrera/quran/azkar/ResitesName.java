package com.lanrera.quran.azkar;

import base.HostActivity;

public class ResitesName extends HostActivity {
    public java.util.ArrayList items = new java.util.ArrayList();
    public android.widget.ListView listView;
    public android.graphics.Typeface font;
}
