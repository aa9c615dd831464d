package com.lanrera.quran.azkar;

import base.HostActivity;

public class qurankarim extends HostActivity {
    public static int adState;
    public java.util.ArrayList items = new java.util.ArrayList();
    public java.util.ArrayList reciters = new java.util.ArrayList();
    public android.widget.ListView listView;
    public android.graphics.Typeface font;
    public String recitesName;
}
