/*
 * Shows a heading styled with font3.otf above a list of story titles taken from the
 * R.array.islamic string array, together with a banner ad. Tapping a title is passed to
 * StoryClickListener in mode 1.
 */
package com.lanrera.quran.azkar;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.StoryClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import base.HostActivity;

import app.handlers.NoOpInitListener;

public class Islamic extends HostActivity {
    public Typeface storiesFont;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_anbiya);
        storiesFont = Typeface.createFromAsset(getAssets(), "font3.otf");
        MobileAds.initialize(this, new NoOpInitListener(3));
        AdRequest adRequest = new AdRequest.Builder().build();
        ((AdView) findViewById(R.id.adView)).loadAd(adRequest);
        ListView listView = (ListView) findViewById(R.id.listtitlestories);
        TextView textView = (TextView) findViewById(R.id.txtstories);
        textView.setText(getString(R.string.qissasislamic));
        textView.setTypeface(storiesFont);
        // Each array string is placed into the R.id.txttitle view of one stories_row layout, so
        // the list order matches the array order.
        listView.setAdapter(new ArrayAdapter(this, R.layout.stories_row, R.id.txttitle, getResources().getStringArray(R.array.islamic)));
        listView.setOnItemClickListener(new StoryClickListener(this, 1));
    }
}
