package com.lanrera.quran.azkar;

import base.HostActivity;

public class MyAdkarActivity extends HostActivity {

}
