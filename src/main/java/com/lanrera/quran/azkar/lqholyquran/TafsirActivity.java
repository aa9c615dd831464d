/*
 * Shows tafsir text for a chosen sura and aya, with spinners for the tafsir book, the sura and the
 * aya. Aya counts and sura names come from DatabaseManager, refreshAyaNumbers fills the aya
 * spinner for the current suraNumber, and each of the three spinners gets its own
 * TafsirSpinnerListener. The first list is loaded for sura 1 with ayaNumber still at its default
 * of 0.
 */
package com.lanrera.quran.azkar.lqholyquran;

import android.os.Bundle;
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
import app.quran.TafsirSpinnerListener;

public class TafsirActivity extends HostActivity {

    public AyahListAdapter adapter;
    public RecyclerView recyclerView;

    public List ayaList;

    public Spinner bookSpinner;
    public Spinner suraSpinner;
    public Spinner ayaSpinner;

    public int suraNumber = 1;
    public int ayaNumber;

    public ArrayList ayaCounts;
    public ArrayList<String> ayaNumbers = new ArrayList<>();

    public StringSpinnerAdapter ayaNumberAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tafsier);

        MobileAds.initialize(this, new NoOpInitListener(19));
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());

        bookSpinner = findViewById(R.id.spr_tafsier_book);
        suraSpinner = findViewById(R.id.spr_tafsier_sura);
        ayaSpinner = findViewById(R.id.spr_tafsier_aya);

        ayaCounts = DatabaseManager.getInstance(this).getAyaCounts();

        StringSpinnerAdapter suraAdapter = new StringSpinnerAdapter(this, DatabaseManager.getInstance(this).getSuraNames());
        suraSpinner.setAdapter(suraAdapter);

        ayaNumberAdapter = new StringSpinnerAdapter(this, ayaNumbers);
        ayaSpinner.setAdapter(ayaNumberAdapter);

        // Called only after ayaNumberAdapter and ayaCounts are assigned, because it uses both.
        refreshAyaNumbers();

        bookSpinner.setOnItemSelectedListener(new TafsirSpinnerListener(this, 0));
        suraSpinner.setOnItemSelectedListener(new TafsirSpinnerListener(this, 1));
        ayaSpinner.setOnItemSelectedListener(new TafsirSpinnerListener(this, 2));

        recyclerView = (RecyclerView) findViewById(R.id.rec_tafsir);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        ayaList = DatabaseManager.getInstance(this).getTafsir(suraNumber, ayaNumber);
        adapter = new AyahListAdapter(ayaList, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Produces the strings "1" up to the count held at index suraNumber - 1, so a count of 3 gives
     * "1", "2", "3"; suraNumber must be at least 1 and within the list size, or the lookup throws
     * IndexOutOfBoundsException.
     */
    public void refreshAyaNumbers() {
        ayaNumbers = new ArrayList();
        int i = 0;
        // Each entry is cast to Integer, so ayaCounts must hold Integer values or this throws
        // ClassCastException.
        while (i < ((Integer) ayaCounts.get(suraNumber - 1)).intValue()) {
            ayaNumbers.add(String.valueOf(i + 1));
            i++;
        }
        ayaNumberAdapter.setItems(ayaNumbers);
    }
}
