/*
 * Shows titles from the moajizat string array in a list below a header set in the font3.otf asset
 * font, and loads a banner ad. Each row uses stories_row with its txttitle text view, and item
 * clicks go to a StoryClickListener given this activity and code 2.
 */
package com.lanrera.quran.azkar;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.StoryClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import base.HostActivity;

import app.handlers.NoOpInitListener;

public class Moajizat extends HostActivity {
	public Typeface typeface;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_anbiya);

		typeface=Typeface.createFromAsset(getAssets(), "font3.otf");
		// The Mobile Ads SDK is initialized before the banner request on the next lines.
		MobileAds.initialize(this, new NoOpInitListener(6));

		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		final ListView lv = (ListView) findViewById(R.id.listtitlestories);
		final TextView text = (TextView) findViewById(R.id.txtstories);
		text.setText(getString(R.string.mo3jizat));
		text.setTypeface(typeface);
		String[] values =getResources().getStringArray(R.array.moajizat);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.stories_row, R.id.txttitle, values);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new StoryClickListener(this, 2));
	}

}
