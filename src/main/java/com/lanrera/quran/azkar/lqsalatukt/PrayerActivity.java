package com.lanrera.quran.azkar.lqsalatukt;

import base.HostActivity;

public class PrayerActivity extends HostActivity {

}
