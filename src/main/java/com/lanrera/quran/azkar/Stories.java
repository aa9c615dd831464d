package com.lanrera.quran.azkar;

import base.HostActivity;

public class Stories extends HostActivity {

}
