package com.lanrera.quran.azkar.laqrasaille.activi;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrera.quran.azkar.R;

import java.io.IOException;
import java.util.ArrayList;

import app.database.DatabaseHelper;
import app.messages.FavouriteAdapter;
import app.messages.SectionAdapter;

import base.HostActivity;

/**
 * The messages' sections with their message counts, and below them the favourite messages,
 * reloaded whenever the screen comes back.
 */
public class mainactivity extends HostActivity {
    public DatabaseHelper database;
    public final ArrayList favourites = new ArrayList();
    public FavouriteAdapter favouriteAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sections);
        try {
            database = new DatabaseHelper(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String[] sections = getResources().getStringArray(R.array.message_sections);
        int[] sizes = new int[sections.length];
        SQLiteDatabase db = database.getReadableDatabase();
        for (int i = 0; i < sections.length; i++) {
            sizes[i] = (int) DatabaseUtils.queryNumEntries(db, "MESSAGES", "PART=?", new String[]{String.valueOf(i + 1)});
        }

        RecyclerView sectionList = findViewById(R.id.rec_sections);
        sectionList.setLayoutManager(new LinearLayoutManager(this));
        sectionList.setAdapter(new SectionAdapter(this, sections, sizes));

        RecyclerView favouriteList = findViewById(R.id.rec_favourites);
        favouriteList.setLayoutManager(new LinearLayoutManager(this));
        favouriteAdapter = new FavouriteAdapter(this, favourites);
        favouriteList.setAdapter(favouriteAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        favourites.clear();
        Cursor cursor = database.getReadableDatabase().rawQuery("SELECT MESSAGE FROM MESSAGES WHERE FAV=? ORDER BY ID", new String[]{"1"});
        while (cursor.moveToNext()) {
            favourites.add(cursor.getString(0));
        }
        cursor.close();
        favouriteAdapter.notifyDataSetChanged();
    }
}
