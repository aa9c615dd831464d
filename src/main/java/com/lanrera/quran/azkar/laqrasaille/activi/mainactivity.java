package com.lanrera.quran.azkar.laqrasaille.activi;

import base.HostActivity;

public class mainactivity extends HostActivity {

}
