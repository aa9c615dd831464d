/*
 * Runs the main menu screen. onCreate first updates a launch counter and a first-launch time in
 * the apprater preferences and may show a rating dialog. It then starts the Mobile Ads SDK,
 * requests an interstitial ad, resets the day-stamped PREFERENCE file when the date changes, and
 * gives each menu card a numbered MainMenuClickListener. Last, it requests ad consent status and
 * builds a consent form. Back presses open a custom quit dialog, and onClick turns a dialog choice
 * into one of four Quran screens.
 */
package com.lanrera.quran.azkar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lanrera.quran.azkar.lqholyquran.E3rabActivity;
import com.lanrera.quran.azkar.lqholyquran.M3aniActivity;
import com.lanrera.quran.azkar.lqholyquran.QuranActivity;
import com.lanrera.quran.azkar.lqholyquran.TafsirActivity;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import base.HostActivity;
import base.ConsentUpdateListener;

import ui.ActivityHelper;

import listeners.EditorClickListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.Random;

import app.handlers.AdInitListener;
import app.handlers.DialogActionListener;
import app.handlers.DismissDialogListener;
import app.handlers.ExitClickListener;
import app.handlers.MultiClickListener;
import app.handlers.MainMenuClickListener;
import app.handlers.DelayedTask;
import app.handlers.AdLoadCallback;
import app.handlers.ConsentListener;

public class MainActivityFist extends HostActivity implements
        DialogInterface.OnClickListener {
    public ConsentForm consentForm;
    /**
     * Day key in yyyy-MM-dd form; because today is fixed at construction, every comparison in one
     * activity instance uses the date the activity was created.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public final Date today = new Date();
    public SharedPreferences pref;
    public SharedPreferences.Editor editor;
    public InterstitialAd interstitialAd;
    public String[] hkmAlyom;
    public static final int exitIndex = 0;

    /**
     * Static helper that loads the layout's adView banner; the npa=1 extra sent to the AdMob
     * adapter asks for non-personalized ads.
     */
    public static void loadBannerAd(MainActivityFist mainActivityFist) {
        Bundle extras = new Bundle();

        extras.putString("npa", "1");
        AdView adView = mainActivityFist.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(MainActivityFist.this);
        dialog.setContentView(R.layout.quit_dialog);
        // requireNonNull fails at once with NullPointerException if the dialog has no window; the
        // later getWindow calls rely on this check.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.dialogbg);
        dialog.getWindow().getAttributes().windowAnimations = R.style.animation;
        dialog.getWindow().setTitle("تنبيه");
        dialog.getWindow().setTitleColor(Color.MAGENTA);
        TextView tx = dialog.findViewById(R.id.text);
        tx.setText("هل تريد الخروج من التطبيق");
        dialog.show();
        Button btn_yes = dialog.findViewById(R.id.yes_bt);
        btn_yes.setOnClickListener(
                new ExitClickListener(this, dialog)
        );
        Button btn_no = dialog.findViewById(R.id.no_bt);
        btn_no.setOnClickListener(
                new MultiClickListener(dialog, exitIndex)
        );
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SharedPreferences prefs = getSharedPreferences("apprater",
                MODE_PRIVATE);
        // Once dontshowagain is true, the whole rating block is skipped and launch_count stops
        // growing.
        if (!prefs.getBoolean("dontshowagain", false)) {
            SharedPreferences.Editor editor = prefs.edit();

            long launch_count = prefs.getLong("launch_count", 0);
            launch_count++;
            editor.putLong("launch_count", launch_count);


            // A stored 0 means no first launch was recorded, so the current time is saved once and
            // kept on later launches.
            Long date_firstLaunch = prefs.getLong(
                    "date_firstlaunch", 0);
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }


            if (launch_count >= 1) {
                // The offset is 1*24*60*60*1000*2 = 172,800,000 ms, which is two days and fits in
                // int arithmetic. If the first launch was at time T, every launch from T plus two
                // days on shows the dialog while dontshowagain stays false.
                if (System.currentTimeMillis() >= date_firstLaunch
                        + (1 * 24 * 60 * 60 * 1000 * 2)) {
                    AlertDialog.Builder ald = new AlertDialog.Builder(this);
                    ald.setMessage(
                            "اذا أعجبك التطبيق لاتنسى مساعدتنا و  تقييمه");
                    ald.setTitle("لا تنسى تقييم التطبيق");
                    ald.setCancelable(true);
                    // The positive and neutral button listeners both receive this same editor.
                    ald.setPositiveButton("قيم الان ",
                            new DialogActionListener(this, editor));
                    ald.setNegativeButton("ذكرني لاحقا",
                            new DismissDialogListener()
                    );
                    ald.setNeutralButton("لا شكراا",
                            new EditorClickListener(editor, 2)
                    );
                    AlertDialog dialog = ald.create();
                    dialog.show();
                }
            }

            // commit runs right after show returns, so the new count and first-launch time are
            // written synchronously before the user answers the dialog.
            editor.commit();
        }
        // The SDK is initialized before any ad request below, including the interstitial load.
        MobileAds.initialize(this, new AdInitListener(1));
        AdRequest adRequest = new AdRequest.Builder().build();

        final CardView btn_azkar = findViewById(R.id.btn_azkar);
        final CardView btn_quran = findViewById(R.id.btn_quran);
        final CardView btn_quranlire = findViewById(R.id.btn_quranlire);
        final CardView btn_stories = findViewById(R.id.btn_stories);
        final CardView btn_subha = findViewById(R.id.btn_subha);
        final CardView btn_prayrcalclator = findViewById(R.id.prayerbtn);
        final CardView btn_qibladirection = findViewById(R.id.qibladirec);
        final CardView btn_msgalert = findViewById(R.id.msgislamic);
        final CardView btn_bukhari = findViewById(R.id.cat_albukhari);
        final CardView cat_nawawiya_40 = findViewById(R.id.cat_nawawiya_40);
        final CardView cat_fiqh = findViewById(R.id.cat_fiqh);
        final CardView cat_library = findViewById(R.id.cat_library);
        final CardView cat_hijri = findViewById(R.id.cat_hijri);
        // The computed next prayer time is only logged here.
        Calendar calendar = ActivityHelper.nextPrayerTime(this);
        Log.d("Main_Log", "onCreate: nextPrayerTime: " + DateFormat.getDateTimeInstance().format(calendar.getTimeInMillis()));
        new Thread(new DelayedTask(0)).start();
        InterstitialAd.load(MainActivityFist.this, this.getString(R.string.intersianal_ad_unit_id), adRequest, new AdLoadCallback(this));

        hkmAlyom = getResources().getStringArray(R.array.HKM_ALYOM);
        pref = getSharedPreferences("PREFERENCE",
                MODE_PRIVATE);
        boolean isFirstRun = pref.getBoolean("isFirstRun", true);

        // On the first run or on a new calendar day, saveDailyState wipes the PREFERENCE file and
        // stores today's date; on the same day nothing is reset.
        if (isFirstRun) {
            saveDailyState();
        } else {
            String day = dateFormat.format(today);
            String dayPref = pref.getString("Date", "");
            if (!Objects.equals(dayPref, day)) {
                Random r = new Random();
                r.nextInt(hkmAlyom.length);
                saveDailyState();
            }
        }

        // This must run after saveDailyState, because its clear removes isFirstRun along with
        // every other key.
        pref.edit().putBoolean("isFirstRun", false)
                .apply();
        // Each of the thirteen cards gets a distinct code from 0 to 12, which
        // MainMenuClickListener receives together with this activity.
        btn_quran.setOnClickListener(new MainMenuClickListener(this, 4));
        btn_quranlire.setOnClickListener(new MainMenuClickListener(this, 5));
        btn_azkar.setOnClickListener(new MainMenuClickListener(this, 6));
        btn_stories.setOnClickListener(
                new MainMenuClickListener(this, 7)
        );
        btn_subha.setOnClickListener(
                new MainMenuClickListener(this,
                        8)
        );
        btn_prayrcalclator.setOnClickListener(
                new MainMenuClickListener(
                        this,
                        9
                )
        );
        btn_qibladirection.setOnClickListener(
                new MainMenuClickListener(this, 10)
        );
        btn_msgalert.setOnClickListener(
                new MainMenuClickListener(this,
                        11
                )
        );
        btn_bukhari.setOnClickListener(
                new MainMenuClickListener(this,
                        12
                )
        );
        cat_nawawiya_40.setOnClickListener(
                new MainMenuClickListener(this, 0)
        );
        cat_hijri.setOnClickListener(
                new MainMenuClickListener(this, 1)
        );
        cat_library.setOnClickListener(
                new MainMenuClickListener(this, 2)
        );
        cat_fiqh.setOnClickListener(
                new MainMenuClickListener(this, 3)
        );

        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {getString(R.string.pub_id)};
        // The consent status request for the publisher id array is answered through a
        // ConsentUpdateListener given this activity and code 26.
        consentInformation.requestConsentInfoUpdate(
                publisherIds,
                new ConsentUpdateListener(this, 26)
        );

        URL privacyUrl = null;
        // If the URL cannot be parsed, privacyUrl stays null and the form builder below receives
        // null.
        try {
            privacyUrl = new URL("https://www.termsfeed.com/live/YOUR_POLICY_ID");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        ConsentForm.Builder builder = new ConsentForm.Builder(this, privacyUrl);
        ConsentListener consentListener = new ConsentListener(this);
        builder.withListener(
                consentListener
        );
        // Both personalized and non-personalized choices are offered on the form kept in
        // consentForm.
        builder.withPersonalizedAdsOption();
        builder.withNonPersonalizedAdsOption();
        consentForm = builder.build();
    }

    /**
     * Reopens PREFERENCE and replaces the editor field; clear drops every stored key, isFirstRun
     * included, so only today's Date remains, written asynchronously by apply.
     */
    public void saveDailyState() {
        pref = this.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.clear();
        editor.putString("Date", dateFormat.format(today));
        editor.apply();
    }


    /**
     * which is matched against the four cat_quran_item view ids; any other value opens nothing,
     * but the dialog is dismissed in every case.
     */
    public void onClick(DialogInterface dialog, int which) {
        Intent quran = null;
        switch (which) {
            case R.id.cat_quran_item_m3ani:
                quran = new Intent(this, M3aniActivity.class);
                break;
            case R.id.cat_quran_item_read:
                quran = new Intent(this, QuranActivity.class);
                break;
            case R.id.cat_quran_item_e3rab:
                quran = new Intent(this, E3rabActivity.class);
                break;
            case R.id.cat_quran_item_tafsir:
                quran = new Intent(this, TafsirActivity.class);
                break;
        }
        if (quran != null) {
            startActivity(quran);
        }
        dialog.dismiss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the menu item opens Sellings; every selection still goes to the superclass, and its
        // result is returned.
        if (item.getItemId() == R.id.menu) {
            Intent iw = new Intent(this, Sellings.class);
            startActivity(iw);

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
