package com.lanrera.quran.azkar.laqrasaille.activi;

import android.database.Cursor;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrera.quran.azkar.R;

import java.io.IOException;
import java.util.ArrayList;

import app.database.DatabaseHelper;
import app.messages.MessageAdapter;

import base.HostActivity;

/**
 * The messages of the part given in the extra "part", each with copy, WhatsApp, share and
 * favourite.
 */
public class activitymsg extends HostActivity {
    public final ArrayList messages = new ArrayList();
    public final ArrayList favourites = new ArrayList();
    public MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        int part = getIntent().getIntExtra("part", 1);
        DatabaseHelper database = null;
        try {
            database = new DatabaseHelper(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Cursor cursor = database.getReadableDatabase().rawQuery("SELECT MESSAGE, FAV FROM MESSAGES WHERE PART=? ORDER BY ID",
                new String[]{String.valueOf(part)});
        while (cursor.moveToNext()) {
            messages.add(cursor.getString(0));
            favourites.add(cursor.getString(1));
        }
        cursor.close();

        RecyclerView list = findViewById(R.id.rec_messages);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(this, messages, favourites, part);
        list.setAdapter(adapter);
    }
}
