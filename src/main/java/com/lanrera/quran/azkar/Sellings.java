/*
 * Loads the saved language choice into AppPrefs.languageSelect, then builds one SettingItem with
 * the launcher icon for each title in R.array.sellings_rows.
 */
package com.lanrera.quran.azkar;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import app.handlers.SettingItem;
import app.handlers.SettingsListAdapter;
import app.prefs.AppPrefs;
import base.HostActivity;

/**
 * The settings rows; the row at position 20 is the language switch, showing the stored choice.
 */
public class Sellings extends HostActivity {
    public ArrayList items = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sellings);
        // The choice is read before the adapter is set and defaults to 0 when nothing was saved.
        // SwitchChangeListener writes it back under the same file and key.
        AppPrefs.languageSelect = getSharedPreferences("MyPrefs3", MODE_PRIVATE).getInt("LanguageSelect", 0);
        for (String title : getResources().getStringArray(R.array.sellings_rows)) {
            items.add(new SettingItem(title, R.drawable.ic_launcher));
        }
        ((ListView) findViewById(R.id.list_settings)).setAdapter(new SettingsListAdapter(this, 1));
    }
}
