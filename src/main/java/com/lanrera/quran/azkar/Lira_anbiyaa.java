/*
 * Shows a local HTML page from the app's assets in a WebView, together with a banner ad. The page
 * is chosen from the launching intent's "pos" and "a2" extras, and each entry has its own
 * subfolder holding an index.html.
 */
package com.lanrera.quran.azkar;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import base.HostActivity;

import app.handlers.NoOpInitListener;

public class Lira_anbiyaa extends HostActivity {
    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lira_anbiyaa);

        MobileAds.initialize(this, new NoOpInitListener(4));
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        WebView webView = (WebView) findViewById(R.id.webanbiyaa);


        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        int position = bundle.getInt("pos");
        String dir = intent.getStringExtra("a2");
        String url = "file:///android_asset/" + dir + "/" + (position + 1) + "/index.html";
        webView.loadUrl(url);
    }
}
