package com.lanrera.quran.azkar;

import base.HostActivity;

public class sahaba extends HostActivity {

}
