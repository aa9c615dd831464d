/*
 * Acts as a picker that returns a Quran page to its caller. loadItems reads every row of the quran
 * table into QuranSearchResult objects, showItems copies such a list into the adapter's items, and
 * a click sends back the chosen aya's page and closes the screen.
 */
package com.lanrera.quran.azkar.lqholyquran;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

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
import app.core.ItemClickListener;
import common.ItemListActivity;

import app.quran.QuranSearchAdapter;
import app.quran.QuranSearchResult;

public class QuranSearchActivity extends ItemListActivity implements ItemClickListener {

    public QuranSearchAdapter adapter;

    @Override
    public void onItemClick(int position) {
        QuranSearchResult result = (QuranSearchResult) items.get(position);
        Intent returnIntent = new Intent();
        // The page goes back as an int extra under EXTRA_TEXT with RESULT_OK, for the caller to
        // read in its activity result.
        returnIntent.putExtra(Intent.EXTRA_TEXT, result.pageAya);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // The title is a single space, which leaves the action bar title blank.
        ActivityHelper.setActionBarTitleText(this, " ");

        MobileAds.initialize(this, new NoOpInitListener(18));
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());

        RecyclerView rec_index = (RecyclerView) findViewById(R.id.rec_index);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rec_index.setLayoutManager(layoutManager);

        // The adapter receives the base class's items list, the list onItemClick reads by
        // position.
        adapter = new QuranSearchAdapter(items, rec_index);
        rec_index.setAdapter(adapter);

        adapter.listener = this;
    }

    @Override
    public ArrayList loadItems() {
        DatabaseManager db = DatabaseManager.getInstance(this);
        ArrayList list = new ArrayList();
        SQLiteDatabase readableDatabase = db.getReadableDatabase();
        // There is no WHERE clause: all ayat are loaded, and search_aya is kept on each result
        // alongside the displayed aya text.
        Cursor cursor = readableDatabase.rawQuery("SELECT sura, aya, aya_num, search_aya, page_aya FROM quran", null);
        while (cursor.moveToNext()) {
            QuranSearchResult result = new QuranSearchResult();
            result.sura = cursor.getString(cursor.getColumnIndex("sura"));
            result.aya = cursor.getString(cursor.getColumnIndex("aya"));
            result.ayaNum = cursor.getInt(cursor.getColumnIndex("aya_num"));
            result.searchAya = cursor.getString(cursor.getColumnIndex("search_aya"));
            // page_aya is the value that onItemClick later returns to the caller.
            result.pageAya = cursor.getInt(cursor.getColumnIndex("page_aya"));
            Log.i("DBManager_Log", "getQuranSearchList: " + result.toString());
            list.add(result);
        }
        cursor.close();
        readableDatabase.close();
        return list;
    }

    @Override
    public void showItems(ArrayList arrayList) {
        QuranSearchAdapter listAdapter = adapter;
        List adapterItems = listAdapter.items;
        // Clearing and refilling in place keeps the adapter's list object; an empty result empties
        // the list.
        adapterItems.clear();
        adapterItems.addAll(arrayList);
        listAdapter.notifyDataSetChanged();
    }
}
