/*
 * Shows the recitation list for the reciter named in the launching intent's "RecitesName" extra.
 * onCreate reads the rating and language flags from the "MyPrefs3" preferences into AppPrefs and
 * loads a banner ad. It then fills the public static ayaItems list through RecitationLoader, binds
 * it to the ListView with RecitesAdapter, and shows a dialog when no network is connected. The
 * options menu attaches SearchQueryListener to the SearchView, and the back item either asks for a
 * rating or finishes the activity.
 */
package com.lanrera.quran.azkar;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.prefs.AppPrefs;

import base.HostActivity;

import java.util.ArrayList;

import recitation.RecitationLoader;

import app.handlers.NoOpInitListener;
import app.handlers.RateDialogListener;
import app.handlers.SearchQueryListener;
import app.handlers.RecitesAdapter;

public class AyaList extends HostActivity {
    public ListView listView;
    public LinearLayout loadingLayout;
    public Typeface firstFont, secondFont;
    public SearchView searchView;
    public String searchQuery = "";

    /**
     * Returns true as soon as any entry from getAllNetworkInfo reports CONNECTED; if the manager
     * or the array is null, or no entry is connected, it returns false. For example, Wi-Fi
     * DISCONNECTED with mobile CONNECTED gives true.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (int i = 0; i < networkInfos.length; i++)
                    if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED)
                        return true;
            }
        }
        return false;
    }

    /**
     * Static, so the loaded list and reciter name outlive a single instance and other classes can
     * read them; each onCreate replaces both.
     */
    public static ArrayList ayaItems = new ArrayList();
    public static String reciteName = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aya_list);
        // Both values default to 0 when the key is absent; an isRated of 0 is what later makes the
        // back item show the rating prompt instead of finishing.
        AppPrefs.isRated = getSharedPreferences("MyPrefs3", MODE_PRIVATE).getInt("IsRated", 0);
        AppPrefs.languageSelect = getSharedPreferences("MyPrefs3", MODE_PRIVATE).getInt("LanguageSelect", 0);

        MobileAds.initialize(this, new NoOpInitListener(0));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        firstFont = Typeface.createFromAsset(this.getAssets(), "font2.ttf");
        secondFont = Typeface.createFromAsset(this.getAssets(), "font5.ttf");

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The extras must carry "RecitesName", since this string is the only input
        // RecitationLoader receives.
        reciteName = extras.getString("RecitesName");
        listView = (ListView) findViewById(R.id.listView);
        // The previous list is emptied before the static field is pointed at the freshly loaded
        // list.
        ayaItems.clear();
        ayaItems = new RecitationLoader(6).loadRecitation(reciteName);

        // The adapter is created after loading, so it receives the new list rather than the old
        // one.
        listView.setAdapter(new RecitesAdapter(AyaList.this, ayaItems));
        loadingLayout = (LinearLayout) findViewById(R.id.LayoutLoading);
        // Loading happens synchronously above, so the loading panel is hidden as soon as the
        // adapter is set.
        loadingLayout.setVisibility(View.GONE);

        // The dialog appears only when offline; its single button is handled by RateDialogListener
        // in mode 0.
        if (!isNetworkConnected(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("يجب الإتصال بالإنترنت لكي تعمل جميع وظائف هذه الصفحة بدون مشاكل أو تحميل السور و الإستماع لها بدون إنترنت ، حيث يمكنك الأن الإستماع إلى السور المحملة فقط .");
            builder.setTitle("خطأ في الشبكة");
            builder.setCancelable(true);
            builder.setPositiveButton("حسنا", new RateDialogListener(this, 0));
            AlertDialog alert11 = builder.create();
            alert11.show();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_aya_list, menu);
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 0));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the back item is handled here; any other item goes straight to the superclass call
        // below.
        if (item.getItemId() == R.id.gbackmenu) {
            // Ask for a rating before leaving, unless that state says otherwise
            if (AppPrefs.isRated == 0) {
                // One listener serves both buttons, and mode 1 keeps it apart from the mode-0
                // listener used by the offline dialog.
                RateDialogListener onClickListener = new RateDialogListener(AyaList.this, 1);
                new AlertDialog.Builder(this)
                        .setMessage(getResources().getString(R.string.rateq))
                        .setPositiveButton("Yes", onClickListener)
                        .setNegativeButton("No", onClickListener)
                        .show();
            } else {
                finish();
            }
        }
        // Reached in every case, including after finish() or after the dialog is shown.
        return super.onOptionsItemSelected(item);
    }
}
