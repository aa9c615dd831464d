package com.lanrera.quran.azkar;

import base.HostActivity;

public class Sellings extends HostActivity {
    public java.util.ArrayList items = new java.util.ArrayList();
}
