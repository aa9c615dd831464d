/*
 * Reads today's date from java.time's HijrahDate and shows the text of a StringTriple holding the
 * day, the month name and the year.
 */
package com.lanrera.quran.azkar;

import android.os.Bundle;
import android.widget.TextView;

import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;

import app.handlers.StringTriple;
import base.HostActivity;
import ui.ActivityHelper;

/**
 * Today's date in the Hijri calendar: day, month name, year.
 */
public class HijriActivity extends HostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hijri);
        ActivityHelper.setActionBarTitle(this, R.string.hijri_title);
        HijrahDate today = HijrahDate.now();
        StringTriple date = new StringTriple();
        date.first = String.valueOf(today.get(ChronoField.DAY_OF_MONTH));
        // MONTH_OF_YEAR runs from 1 to 12, so 1 is subtracted to index R.array.hijri_months; month
        // 9 reads element 8.
        date.second = getResources().getStringArray(R.array.hijri_months)[today.get(ChronoField.MONTH_OF_YEAR) - 1];
        date.third = String.valueOf(today.get(ChronoField.YEAR));
        ((TextView) findViewById(R.id.tv_hijri)).setText(date.toString());
    }
}
