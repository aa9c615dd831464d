package com.lanrera.quran.azkar;

import base.HostActivity;

public class CompassActivity extends HostActivity {

}
