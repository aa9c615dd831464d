/*
 * Shows the M3ani entries of a sura in a list, with spinners for the sura and the aya; the book
 * spinner in the shared layout is hidden. Aya counts and sura names come from DatabaseManager,
 * refreshAyaNumbers rebuilds the aya spinner for the current suraNumber, and each spinner gets its
 * own ManiSpinnerListener. The first list loaded is for sura 1.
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
import app.quran.ManiSpinnerListener;

public class M3aniActivity extends HostActivity {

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

        MobileAds.initialize(this, new NoOpInitListener(16));
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());

        findViewById(R.id.spr_tafsier_book).setVisibility(View.GONE);

        suraSpinner = findViewById(R.id.spr_tafsier_sura);
        ayaSpinner = findViewById(R.id.spr_tafsier_aya);

        ayaCounts = DatabaseManager.getInstance(this).getAyaCounts();

        StringSpinnerAdapter suraAdapter = new StringSpinnerAdapter(this, DatabaseManager.getInstance(this).getSuraNames());
        suraSpinner.setAdapter(suraAdapter);

        ayaNumberAdapter = new StringSpinnerAdapter(this, ayaNumbers);
        ayaSpinner.setAdapter(ayaNumberAdapter);

        // Must follow the assignments of ayaNumberAdapter and ayaCounts above, because it uses
        // both.
        refreshAyaNumbers();

        suraSpinner.setOnItemSelectedListener(new ManiSpinnerListener(this, 0));
        ayaSpinner.setOnItemSelectedListener(new ManiSpinnerListener(this, 1));

        recyclerView = (RecyclerView) findViewById(R.id.rec_tafsir);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        ayaList = DatabaseManager.getInstance(this).getM3aniBySura(suraNumber);
        adapter = new AyahListAdapter(ayaList, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the strings "1" to n, where n is the count at index suraNumber - 1; for example
     * suraNumber 2 with a stored count of 5 gives "1" to "5". A suraNumber outside 1 to the list
     * size throws IndexOutOfBoundsException.
     */
    public void refreshAyaNumbers() {
        // The field is replaced by a new list each time and passed to setItems, so the list given
        // to the adapter in onCreate stops being the one in ayaNumbers.
        ayaNumbers = new ArrayList();
        int i = 0;
        while (i < ((Integer) ayaCounts.get(suraNumber - 1)).intValue()) {
            ayaNumbers.add(String.valueOf(i + 1));
            i++;
        }
        ayaNumberAdapter.setItems(ayaNumbers);
    }
}
