package com.lanrera.quran.azkar;

import base.HostActivity;

public class HijriActivity extends HostActivity {

}
