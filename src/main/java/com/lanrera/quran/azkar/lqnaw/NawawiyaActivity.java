/*
 * Shows one bundled HTML asset in a WebView, titles the action bar with the text extra, and
 * requests a banner ad. Both strings come from the launching intent, so the caller must supply the
 * title and the asset path.
 */
package com.lanrera.quran.azkar.lqnaw;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.lanrera.quran.azkar.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import base.HostActivity;

import ui.ActivityHelper;

import app.handlers.NoOpInitListener;

public class NawawiyaActivity extends HostActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nawawiya);


        String hadis = getIntent().getStringExtra(Intent.EXTRA_TEXT);

        ActivityHelper.setActionBarTitleText(this, hadis);


        // Ads are initialized before the banner request is built and loaded.
        MobileAds.initialize(this, new NoOpInitListener(21));

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        WebView webView = findViewById(R.id.wv_nawawiya_40);
        // The page extra is appended to the asset root, so it must be a path relative to the
        // assets folder; if it is absent, concatenation yields the literal text "null" as the
        // path.
        webView.loadUrl("file:///android_asset/"
                + getIntent().getStringExtra("com.test.quran22.muslimin.EXTRA_Nawawiya_PAGE"));

    }
}
