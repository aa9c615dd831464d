/*
 * Lists the stories of one albukhari category in a single-column grid. The category comes from the
 * launching intent's EXTRA_TEXT, loadItems reads the matching rows from the database, and
 * showItems copies a loaded list into the adapter's items and refreshes it. The activity sets
 * itself as the adapter's click listener.
 */
package com.lanrera.quran.azkar.lqbokh;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrera.quran.azkar.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import app.handlers.NoOpInitListener;

import ui.ActivityHelper;

import common.DatabaseManager;
import common.HadithEntry;
import app.core.ItemClickListener;
import common.ItemListActivity;
import common.ItemListAdapter;

public class BukhariActivity extends ItemListActivity implements ItemClickListener {

    public ItemListAdapter adapter;
    public final BukhariActivity self = this;
    public String category;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the category is already set for any call the base class
        // makes during its own onCreate.
        category = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        ActivityHelper.setActionBarTitle(this, R.string.cat_albukhari);

        MobileAds.initialize(this, new NoOpInitListener(13));
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());

        RecyclerView rec_index = (RecyclerView) findViewById(R.id.rec_index);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rec_index.setLayoutManager(layoutManager);

        adapter = new ItemListAdapter(items, rec_index);
        rec_index.setAdapter(adapter);

        adapter.listener = this;
    }

    @Override
    public ArrayList loadItems() {
        DatabaseManager db = DatabaseManager.getInstance(self);
        String[] args = new String[1];
        ArrayList list = new ArrayList();
        SQLiteDatabase readableDatabase = db.getReadableDatabase();
        // String.valueOf turns a missing extra into the text "null", so the query then looks for
        // type = 'null' instead of failing.
        args[0] = String.valueOf(category);
        Cursor cursor = readableDatabase.rawQuery("SELECT * FROM albukhari WHERE type = ? ", args);
        while (cursor.moveToNext()) {
            HadithEntry entry = new HadithEntry();
            // Only the story column is copied into each entry; the other columns of the row are
            // ignored.
            entry.story = cursor.getString(cursor.getColumnIndex("story"));
            entry.log("DBManager_Log", "getAlbukhariIndexList2: ");
            list.add(entry);
        }
        cursor.close();
        readableDatabase.close();
        return list;
    }

    @Override
    public void showItems(ArrayList arrayList) {
        ItemListAdapter listAdapter = adapter;
        List adapterItems = listAdapter.items;
        // The adapter's list is cleared and refilled in place rather than replaced, so the adapter
        // keeps the same list object; an empty result leaves it empty.
        adapterItems.clear();
        adapterItems.addAll(arrayList);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
    }
}
