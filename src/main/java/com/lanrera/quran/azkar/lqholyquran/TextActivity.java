package com.lanrera.quran.azkar.lqholyquran;

import base.HostActivity;

public class TextActivity extends HostActivity {
    public static void start(android.app.Activity activity, String text, String title) {
    }
}
