/*
 * Shows the reminder settings screen: a radio group for the reminder interval and a checkbox for
 * the athan sound, both restored from the default shared preferences. Radio changes go to
 * ReminderIntervalListener, while checkbox changes are saved here under the PREF_ATHAN key.
 */
package com.lanrera.quran.azkar.lqadkar;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.lanrera.quran.azkar.R;

import base.HostActivity;

import ui.ActivityHelper;

import app.dua.ReminderIntervalListener;

public class Azkar_Auto_Activity extends HostActivity implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_azkar);
        ActivityHelper.setActionBarTitle(this, R.string.cat_remind);

        RadioGroup rdg_time = findViewById(R.id.rdg_time);
        // The listener is attached before the stored id is checked below, so restoring the
        // selection can also reach it, since RadioGroup.check reports a change of the checked id.
        rdg_time.setOnCheckedChangeListener(new ReminderIntervalListener(this));

        // The stored value is the id of the checked radio button
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        String value = pref.getString("com.test.quran22.muslimin.PREF_REMIND", "");
        // A missing key falls back to rdb_1. A non-numeric value throws NumberFormatException.
        int id = (value != null && value.length() != 0) ? Integer.valueOf(value) : R.id.rdb_1;
        rdg_time.check(id);

        CheckBox cb = findViewById(R.id.cbx_athan_sound);
        // The saved state is set before the listener is attached, so restoring it neither shows
        // the toast nor writes the preference again.
        cb.setChecked(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("com.test.quran22.muslimin.PREF_ATHAN", false));
        cb.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        if (view.getId() == R.id.cbx_athan_sound) {
            Toast.makeText(this, "Checked: " + isChecked, Toast.LENGTH_SHORT).show();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("com.test.quran22.muslimin.PREF_ATHAN", isChecked).apply();
        }
    }
}
