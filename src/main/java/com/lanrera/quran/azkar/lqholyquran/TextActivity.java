package com.lanrera.quran.azkar.lqholyquran;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lanrera.quran.azkar.R;

import base.HostActivity;

import ui.ActivityHelper;

/**
 * Shows a text under a title in the action bar.
 */
public class TextActivity extends HostActivity {
    public static void start(Activity activity, String text, String title) {
        Intent intent = new Intent(activity, TextActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ActivityHelper.setActionBarTitleText(this, getIntent().getStringExtra(Intent.EXTRA_TITLE));
        ((TextView) findViewById(R.id.tv_text)).setText(getIntent().getStringExtra(Intent.EXTRA_TEXT));
    }
}
