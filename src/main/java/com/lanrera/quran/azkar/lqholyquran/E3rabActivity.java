/*
 * Shows the i'rab entries of a sura in a list, with spinners for the sura and the aya; the book
 * spinner in the shared layout is hidden. Aya counts and sura names come from DatabaseManager,
 * refreshAyaNumbers rebuilds the aya spinner for the current suraNumber, and each spinner gets its
 * own IqrabSpinnerListener. The list starts with sura 1.
 */
package com.lanrera.quran.azkar.lqholyquran;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrera.quran.azkar.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import base.StringSpinnerAdapter;
import base.HostActivity;

import java.util.ArrayList;
import java.util.List;

import app.handlers.NoOpInitListener;

import common.DatabaseManager;

import app.quran.AyahListAdapter;
import app.quran.IqrabSpinnerListener;

public class E3rabActivity extends HostActivity {

    public AyahListAdapter adapter;
    public RecyclerView recyclerView;

    public List ayaList;

    public Spinner suraSpinner;
    public Spinner ayaSpinner;

    public int suraNumber = 1;

    public ArrayList ayaCounts;
    public ArrayList<String> ayaNumbers = new ArrayList<>();

    public StringSpinnerAdapter ayaNumberAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tafsier);

        MobileAds.initialize(this, new NoOpInitListener(15));
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());

        findViewById(R.id.spr_tafsier_book).setVisibility(View.GONE);

        suraSpinner = findViewById(R.id.spr_tafsier_sura);
        ayaSpinner = findViewById(R.id.spr_tafsier_aya);

        ayaCounts = DatabaseManager.getInstance(this).getAyaCounts();

        StringSpinnerAdapter suraAdapter = new StringSpinnerAdapter(this, DatabaseManager.getInstance(this).getSuraNames());
        suraSpinner.setAdapter(suraAdapter);

        ayaNumberAdapter = new StringSpinnerAdapter(this, ayaNumbers);
        ayaSpinner.setAdapter(ayaNumberAdapter);

        // Runs only after ayaNumberAdapter and ayaCounts are set above, since it reads both.
        refreshAyaNumbers();

        suraSpinner.setOnItemSelectedListener(new IqrabSpinnerListener(this, 0));
        ayaSpinner.setOnItemSelectedListener(new IqrabSpinnerListener(this, 1));

        recyclerView = findViewById(R.id.rec_tafsir);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        ayaList = DatabaseManager.getInstance(this).getE3rabBySura(suraNumber);
        adapter = new AyahListAdapter(ayaList, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fills the aya spinner with "1" up to the count stored for suraNumber; ayaCounts is indexed
     * from 0 while suraNumber starts at 1, so a sura with a count of 7 yields "1" to "7". A
     * suraNumber below 1 or past the list end throws IndexOutOfBoundsException.
     */
    public void refreshAyaNumbers() {
        // A fresh list is built and handed to setItems, so the list given to the adapter in
        // onCreate is no longer the one held in ayaNumbers.
        ayaNumbers = new ArrayList();
        int i = 0;
        while (i < ((Integer) ayaCounts.get(suraNumber - 1)).intValue()) {
            ayaNumbers.add(String.valueOf(i + 1));
            i++;
        }
        ayaNumberAdapter.setItems(ayaNumbers);
    }
}
