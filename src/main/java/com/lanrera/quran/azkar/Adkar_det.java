package com.lanrera.quran.azkar;

import base.HostActivity;

public class Adkar_det extends HostActivity {
    public static int adState;
    public java.util.ArrayList entries = new java.util.ArrayList();
    public app.handlers.ZikrItem currentItem;
    public android.graphics.Typeface font;
}
