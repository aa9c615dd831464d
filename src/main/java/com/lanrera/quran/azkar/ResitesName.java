/*
 * Pairs the parallel arrays R.array.recite_keys and R.array.recite_names into AyaEntry objects and
 * shows them through RecitesAdapter. The search box's queries go to SearchQueryListener in mode 1.
 */
package com.lanrera.quran.azkar;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SearchView;

import base.HostActivity;

import java.util.ArrayList;

import app.handlers.AyaEntry;
import app.handlers.RecitesAdapter;
import app.handlers.SearchQueryListener;

/**
 * The reciters' names with a search box.
 */
public class ResitesName extends HostActivity {
    public ArrayList items = new ArrayList();
    public ListView listView;
    public Typeface font;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reciters);
        font = Typeface.createFromAsset(getAssets(), "font2.ttf");
        String[] keys = getResources().getStringArray(R.array.recite_keys);
        String[] names = getResources().getStringArray(R.array.recite_names);
        // The loop runs over keys, so names needs at least as many entries. Index i pairs the key
        // and the name at the same position.
        for (int i = 0; i < keys.length; i++)
            items.add(new AyaEntry(keys[i], names[i]));
        listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(new RecitesAdapter(this, items));
        ((SearchView) findViewById(R.id.search)).setOnQueryTextListener(new SearchQueryListener(this, 1));
    }
}
