package com.lanrera.quran.azkar;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import app.handlers.SettingItem;
import app.handlers.SettingsListAdapter;
import base.HostActivity;

/**
 * The settings rows; the row at position 20 is the language switch.
 */
public class Sellings extends HostActivity {
    public ArrayList items = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sellings);
        for (String title : getResources().getStringArray(R.array.sellings_rows)) {
            items.add(new SettingItem(title, R.drawable.ic_launcher));
        }
        ((ListView) findViewById(R.id.list_settings)).setAdapter(new SettingsListAdapter(this, 1));
    }
}
