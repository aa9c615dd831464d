/*
 * Builds the sura index screen: one query reads every sura with its aya count, type and first
 * page, the rows become QuranIndex objects in sura_num order, and they are shown through a
 * QuranIndexAdapter whose click listener gets the same list.
 */
package com.lanrera.quran.azkar.lqholyquran;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrera.quran.azkar.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import base.HostActivity;

import java.util.ArrayList;

import listeners.QuranIndexPageListener;

import app.handlers.NoOpInitListener;

import common.DatabaseManager;

import app.quran.QuranIndex;
import app.quran.QuranIndexAdapter;

public class QuranIndexActivity extends HostActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quran_index);

        MobileAds.initialize(this, new NoOpInitListener(17));
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());

        RecyclerView rec_quran_index = (RecyclerView) findViewById(R.id.rec_quran_index);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rec_quran_index.setLayoutManager(layoutManager);

        DatabaseManager db = DatabaseManager.getInstance(this);
        ArrayList<QuranIndex> indexList = new ArrayList<>();
        SQLiteDatabase readableDatabase = db.getReadableDatabase();
        // The join matches suras by name, and grouping by sura with MIN(page_aya) gives each
        // sura's lowest page, so a sura whose ayat span pages 50 to 55 gets 50; in SQLite the bare
        // columns come from that lowest-page row.
        Cursor cursor = readableDatabase.rawQuery("SELECT  q.sura_num, q.sura, qi.num_ayat, qi.sura_type, MIN(q.page_aya) AS page_aya  FROM quran q, quran_index qi WHERE q.sura = qi.sura GROUP BY q.sura ORDER BY q.sura_num",
                null);
        while (cursor.moveToNext()) {
            QuranIndex index = new QuranIndex();
            index.id = cursor.getInt(cursor.getColumnIndex("sura_num"));
            index.sura = cursor.getString(cursor.getColumnIndex("sura"));
            // num_ayat is kept as a string, while sura_num and page_aya are read as ints.
            index.numAyat = cursor.getString(cursor.getColumnIndex("num_ayat"));
            index.suraType = cursor.getString(cursor.getColumnIndex("sura_type"));
            index.suraPage = cursor.getInt(cursor.getColumnIndex("page_aya"));
            Log.i("DBManager_Log", "getQuranIndexList: " + index.toString());
            indexList.add(index);
        }
        cursor.close();
        // The cursor and database are closed before the adapter is built, so the adapter only
        // works with the copied objects.
        readableDatabase.close();

        QuranIndexAdapter adapter = new QuranIndexAdapter(indexList, rec_quran_index);
        rec_quran_index.setAdapter(adapter);

        adapter.listener = (new QuranIndexPageListener(6, this, indexList));
    }
}
