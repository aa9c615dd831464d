package com.lanrera.quran.azkar.laqrasaille.activi;

import base.HostActivity;

public class activity_editsection extends HostActivity {

}
