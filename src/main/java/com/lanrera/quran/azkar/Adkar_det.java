/*
 * Shows one adhkar category, whose index arrives as the string extra "category". It titles the
 * action bar from R.array.adkar_categories, reads that category's string array through
 * R.array.adkar_lists, and hands each triple of strings, together with entries, to
 * ActivityUtils.addItem before setting a SettingsListAdapter on the list.
 */
package com.lanrera.quran.azkar;

import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ListView;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import app.handlers.ActivityUtils;
import app.handlers.AdInitListener;
import app.handlers.SettingsListAdapter;
import app.handlers.ZikrItem;
import base.HostActivity;
import ui.ActivityHelper;

/**
 * The items of the category whose position is the "category" extra: text, count and note.
 */
public class Adkar_det extends HostActivity {
    public static int adState;
    public ArrayList entries = new ArrayList();
    public ZikrItem currentItem;
    public Typeface font;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adkar_det);
        MobileAds.initialize(this, new AdInitListener(0));
        font = Typeface.createFromAsset(getAssets(), "font2.ttf");
        // parseInt throws if the extra is missing or not a number. MyAdkarActivity sends the
        // position as a string for this reason.
        int category = Integer.parseInt(getIntent().getStringExtra("category"));
        ActivityHelper.setActionBarTitleText(this, getResources().getStringArray(R.array.adkar_categories)[category]);
        TypedArray lists = getResources().obtainTypedArray(R.array.adkar_lists);
        String[] rows = getResources().getStringArray(lists.getResourceId(category, 0));
        // The typed array is recycled as soon as the one resource id has been read.
        lists.recycle();
        // The rows are read three strings at a time, so the array length must be a multiple of
        // three, or rows[i + 2] runs past the end. For example, nine strings give three calls, at
        // i = 0, 3 and 6.
        for (int i = 0; i < rows.length; i += 3) {
            ActivityUtils.addItem(rows[i], rows[i + 1], rows[i + 2], entries);
        }
        ((ListView) findViewById(R.id.list_adkar)).setAdapter(new SettingsListAdapter(this, 0));
    }
}
