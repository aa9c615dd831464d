package com.lanrera.quran.azkar;

import base.HostActivity;

public class anbiya extends HostActivity {

}
