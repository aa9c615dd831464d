/*
 * Lists the names in R.array.adkar_categories, and this activity handles both the row taps and the
 * remind button. A tapped row opens Adkar_det with its position as the string extra "category",
 * and the button opens Azkar_Auto_Activity.
 */
package com.lanrera.quran.azkar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanrera.quran.azkar.lqadkar.Azkar_Auto_Activity;

import app.handlers.ActivityUtils;
import base.HostActivity;

/**
 * The adhkar categories, each opening Adkar_det with its position, and a button to the reminder
 * settings.
 */
public class MyAdkarActivity extends HostActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_adkar);
        ListView listView = findViewById(R.id.list_categories);
        listView.setAdapter(new ArrayAdapter(this, R.layout.item_sub_category, R.id.tv_category, getResources().getStringArray(R.array.adkar_categories)));
        listView.setOnItemClickListener(this);
        findViewById(R.id.btn_remind).setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is sent as a string because Adkar_det reads it with getStringExtra and
        // parses it; an int extra would come back null there.
        ActivityUtils.startActivityWithExtra(this, Adkar_det.class, "category", String.valueOf(position));
    }

    @Override
    public void onClick(View view) {
        // Only btn_remind is given this listener, so the view is not checked.
        startActivity(new Intent(this, Azkar_Auto_Activity.class));
    }
}
