package com.lanrera.quran.azkar;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SearchView;

import com.google.android.gms.ads.MobileAds;

import base.HostActivity;

import java.util.ArrayList;

import app.handlers.AdInitListener;
import app.handlers.AyaEntry;
import app.handlers.ReciteItemClickListener;
import app.handlers.RecitesAdapter;
import app.handlers.SearchQueryListener;

/**
 * The reciters (key and name from the recite_keys and recite_names arrays) with a search box; a tap
 * opens the reciter's suras.
 */
public class qurankarim extends HostActivity {
    public static int adState;
    public ArrayList items = new ArrayList();
    public ArrayList reciters = new ArrayList();
    public ListView listView;
    public Typeface font;
    public String recitesName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reciters);
        MobileAds.initialize(this, new AdInitListener(2));
        font = Typeface.createFromAsset(getAssets(), "font2.ttf");
        String[] keys = getResources().getStringArray(R.array.recite_keys);
        String[] names = getResources().getStringArray(R.array.recite_names);
        for (int i = 0; i < keys.length; i++)
            reciters.add(new AyaEntry(keys[i], names[i]));
        items = reciters;
        listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(new RecitesAdapter(this, items));
        listView.setOnItemClickListener(new ReciteItemClickListener(this));
        ((SearchView) findViewById(R.id.search)).setOnQueryTextListener(new SearchQueryListener(this, 2));
    }
}
