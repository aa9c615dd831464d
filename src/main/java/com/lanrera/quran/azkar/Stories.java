/*
 * Sets up a screen of four cards and gives each its own click listener, built with this activity.
 * What a tap opens is up to those listeners.
 */
package com.lanrera.quran.azkar;

import android.os.Bundle;

import base.HostActivity;

import app.handlers.AnbiyaClickListener;
import app.handlers.IslamicClickListener;
import app.handlers.MoajizatClickListener;
import app.handlers.SahabaClickListener;

/**
 * Four cards: the prophets, the companions, Islamic stories and the prophets' miracles.
 */
public class Stories extends HostActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stories);
        // Each card uses a separate listener type rather than one listener switched by a mode, so
        // adding a card means adding a class.
        findViewById(R.id.card_anbiya).setOnClickListener(new AnbiyaClickListener(this));
        findViewById(R.id.card_sahaba).setOnClickListener(new SahabaClickListener(this));
        findViewById(R.id.card_islamic).setOnClickListener(new IslamicClickListener(this));
        findViewById(R.id.card_moajizat).setOnClickListener(new MoajizatClickListener(this));
    }
}
