/*
 * Shows a grid of titles chosen by an index id passed in the launching intent, and routes taps on
 * them to other screens. start packs the id, title text, colour resource and a column count into
 * extras. onCreate reads them back, loads items from the shared SQLite database or a bundled asset
 * file, and hands them to an adapter that reports clicks back here. Fiqh and library are
 * two-level: the top level lists book names, and a tap relaunches this activity with the matching
 * "_1" id and the tapped name as filter text. A tap on the second level loads that title's story
 * and opens a text screen. The items list is the state shared by onCreate and onItemClick, which
 * reads it by click position.
 */
package com.lanrera.quran.azkar.other;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.NoOpInitListener;

import adapter.IndexAdapter;

import com.lanrera.quran.azkar.R;
import com.lanrera.quran.azkar.lqbokh.BukhariActivity;
import com.lanrera.quran.azkar.lqholyquran.TextActivity;
import com.lanrera.quran.azkar.lqnaw.NawawiyaActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import base.HostActivity;

import ui.ActivityHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import model.FiqhStory;

import common.DatabaseManager;
import common.HadithEntry;
import app.core.ItemClickListener;

public class IndexActivity extends HostActivity implements ItemClickListener {

    /**
     * Used wherever a Context or Activity argument is needed, including the adapter and the static
     * start calls.
     */
    public final IndexActivity self = this;
    public int indexId;
    public String text;
    public int color;

    /**
     * Holds HadithEntry objects in display order; onItemClick casts the element at the clicked
     * position, so its order must match what the adapter shows.
     */
    public ArrayList items;
    public AdView adView;

    /**
     * The count extra is always 1 here, so every screen launched this way is a single-column grid.
     */
    public static void start(Activity activity, int indexId, String text, int color) {
        Intent intent = new Intent(activity, IndexActivity.class);
        intent.putExtra("com.test.quran22.muslimin.EXTRA_INDEX_ID", indexId);
        intent.putExtra("com.test.quran22.muslimin.EXTRA_INDEX_TEXT", text);
        intent.putExtra("com.test.quran22.muslimin.EXTRA_INDEX_COLOR", color);
        intent.putExtra("com.test.quran22.muslimin.EXTRA_INDEX_COUNT", 1);
        activity.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setContentView must be called before accessing views
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_build);
        // Initialize the AdMob SDK
        MobileAds.initialize(this, new NoOpInitListener(24));

        // The ad request is built and loaded on every creation, including recreation after a
        // configuration change.
        adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // A missing id defaults to 0, which matches no case, so the screen shows an empty list.
        // colour holds a resource id (a drawable when relaunched from a top level), not a colour
        // value.
        indexId = getIntent().getIntExtra("com.test.quran22.muslimin.EXTRA_INDEX_ID", 0);
        text = getIntent().getStringExtra("com.test.quran22.muslimin.EXTRA_INDEX_TEXT");
        color = getIntent().getIntExtra("com.test.quran22.muslimin.EXTRA_INDEX_COLOR", R.color.colorPrimary);
        switch (indexId) {
            case R.id.cat_albukhari:
                items = getAlbukhariList();
                break;
            case R.id.cat_fiqh:
                items = getFiqhIndexList(); // fiqh book names
                break;
            case R.id.cat_fiqh_1:
                // text is the book name tapped on the top level and doubles as the action bar
                // title.
                items = getFiqhList(text); // fiqh stories titles
                break;
            case R.id.cat_library:
                items = getLibraryIndexList(); // library book names
                break;
            case R.id.cat_library_1:
                items = getLibraryList(text); // library stories titles
                break;
            case R.id.cat_nawawiya_40:
                items = getNawaiya40List();
                break;
            default:
                items = new ArrayList();
        }
        // text is null when the extra is absent, as for ids launched without it.
        ActivityHelper.setActionBarTitleText(self, text);
        RecyclerView rec = findViewById(R.id.rec_index);
        // Read back as the grid span; start always stores 1, and 1 is also the fallback.
        int count = getIntent().getIntExtra("com.test.quran22.muslimin.EXTRA_INDEX_COUNT", 1);
        GridLayoutManager layoutManager = new GridLayoutManager(this, count);
        rec.setLayoutManager(layoutManager);
        IndexAdapter adapter = new IndexAdapter(self, items, rec, color);
        rec.setAdapter(adapter);
        // The adapter reports taps through this listener, which lands in onItemClick with the
        // tapped position.
        adapter.listener = this;
    }

    @Override
    public final void onItemClick(int position) {

        switch (indexId) {
            case R.id.cat_albukhari:
                String albukhari = ((HadithEntry) items.get(position)).title;
                Intent albukhariIntent = new Intent(self, BukhariActivity.class);
                albukhariIntent.putExtra(Intent.EXTRA_TEXT, albukhari);
                startActivity(albukhariIntent);
                break;
            case R.id.cat_fiqh:
                String fiqh = ((HadithEntry) items.get(position)).title;
                // Relaunches this activity one level down: the tapped book name becomes the title
                // and the filter passed to getFiqhList.
                start(self, R.id.cat_fiqh_1, fiqh, R.drawable.cat_nawawiya_color);
                break;
            case R.id.cat_fiqh_1:
                // If no fiqh row has this title, the returned FiqhStory keeps whatever its
                // constructor set, and that story value is passed on to TextActivity.
                FiqhStory fiqhS = getFiqh(((HadithEntry) items.get(position)).title);
                TextActivity.start(self, fiqhS.story, getString(R.string.cat_fiqh));
                break;
            case R.id.cat_library:
                String library = ((HadithEntry) items.get(position)).title;
                start(self, R.id.cat_library_1, library, R.drawable.cat_fatawy_color);
                break;
            case R.id.cat_library_1:
                FiqhStory libraryS = getLibrary(((HadithEntry) items.get(position)).title);
                TextActivity.start(self, libraryS.story, getString(R.string.cat_library));
                break;

            case R.id.cat_nawawiya_40:
                String nawawia = ((HadithEntry) items.get(position)).title;
                Intent nawawiaIntent = new Intent(self, NawawiyaActivity.class);
                // The page path is built from the position, e.g. position 3 gives
                // "nawawiya_40/page3.html". This relies on the lines of chapters.txt being in the
                // same order as the page files.
                nawawiaIntent.putExtra("com.test.quran22.muslimin.EXTRA_Nawawiya_PAGE", "nawawiya_40" + "/page" + position + ".html");
                nawawiaIntent.putExtra(Intent.EXTRA_TEXT, nawawia);
                startActivity(nawawiaIntent);
                break;
            default:
                items = new ArrayList();
                break;
        }
    }

    /**
     * Returns one entry per distinct type in the albukhari table. Grouping by type makes MIN(type)
     * equal to that group's type, so rows with types A, A, B yield two entries, A and B. The
     * cursor and the database are closed before returning, so each call opens the helper's
     * database afresh.
     */
    private ArrayList getAlbukhariList() {
        SQLiteOpenHelper helper = DatabaseManager.getInstance(self);
        ArrayList list = new ArrayList();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT MIN(type) AS type FROM albukhari GROUP BY type", null);
        while (cursor.moveToNext()) {
            HadithEntry entry = new HadithEntry();
            entry.title = cursor.getString(cursor.getColumnIndex("type"));
            entry.log("DBManager_Log", "getAlbukhariList: ");
            list.add(entry);
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Every row of fiqh_index becomes one entry titled by its name column, in the order SQLite
     * returns them.
     */
    private ArrayList getFiqhIndexList() {
        SQLiteOpenHelper helper = DatabaseManager.getInstance(self);
        ArrayList list = new ArrayList();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM fiqh_index", null);
        while (cursor.moveToNext()) {
            HadithEntry entry = new HadithEntry();
            entry.title = cursor.getString(cursor.getColumnIndex("name"));
            entry.log("DBManager_Log", "getFiqhIndexList: ");
            list.add(entry);
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * The type is bound as a query argument rather than concatenated. String.valueOf turns a null
     * type into the text "null", which then filters on that literal.
     */
    private ArrayList getFiqhList(String type) {
        SQLiteOpenHelper helper = DatabaseManager.getInstance(self);
        String[] args = new String[1];
        ArrayList list = new ArrayList();
        SQLiteDatabase db = helper.getReadableDatabase();
        args[0] = String.valueOf(type);
        Cursor cursor = db.rawQuery("SELECT * FROM fiqh WHERE type = ? ", args);
        while (cursor.moveToNext()) {
            HadithEntry entry = new HadithEntry();
            entry.title = cursor.getString(cursor.getColumnIndex("title"));
            entry.log("DBManager_Log", "getFiqhIndexList: ");
            list.add(entry);
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Same distinct-type grouping as getAlbukhariList, applied to the library table to list book
     * names.
     */
    private ArrayList getLibraryIndexList() {
        SQLiteOpenHelper helper = DatabaseManager.getInstance(self);
        ArrayList list = new ArrayList();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT MIN(type) AS type FROM library GROUP BY type", null);
        while (cursor.moveToNext()) {
            HadithEntry entry = new HadithEntry();
            entry.title = cursor.getString(cursor.getColumnIndex("type"));
            entry.log("DBManager_Log", "getLibraryIndexList: ");
            list.add(entry);
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Same as getFiqhList, but reading titles from the library table for one book type.
     */
    private ArrayList getLibraryList(String type) {
        SQLiteOpenHelper helper = DatabaseManager.getInstance(self);
        String[] args = new String[1];
        ArrayList list = new ArrayList();
        SQLiteDatabase db = helper.getReadableDatabase();
        args[0] = String.valueOf(type);
        Cursor cursor = db.rawQuery("SELECT * FROM library WHERE type = ? ", args);
        while (cursor.moveToNext()) {
            HadithEntry entry = new HadithEntry();
            entry.title = cursor.getString(cursor.getColumnIndex("title"));
            entry.log("DBManager_Log", "getLibraryIndexList: ");
            list.add(entry);
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Looks up a story by exact title; if several rows share the title, only the first returned
     * row is used.
     */
    private FiqhStory getFiqh(String title) {
        SQLiteOpenHelper helper = DatabaseManager.getInstance(self);
        String[] args = new String[1];
        FiqhStory story = new FiqhStory(9, 0);
        SQLiteDatabase db = helper.getReadableDatabase();
        args[0] = String.valueOf(title);
        Cursor cursor = db.rawQuery("SELECT * FROM fiqh WHERE title = ? ", args);
        if (cursor.moveToFirst()) {
            story.type = cursor.getString(cursor.getColumnIndex("type"));
            story.title = cursor.getString(cursor.getColumnIndex("title"));
            story.story = cursor.getString(cursor.getColumnIndex("story"));
            Log.i("DBManager_Log", "getFiqh: " + story.toString());
        }
        cursor.close();
        db.close();
        return story;
    }

    /**
     * Library counterpart of getFiqh: the first row with the given title fills type, title and
     * story.
     */
    private FiqhStory getLibrary(String title) {
        SQLiteOpenHelper helper = DatabaseManager.getInstance(self);
        String[] args = new String[1];
        FiqhStory story = new FiqhStory(9, 0);
        SQLiteDatabase db = helper.getReadableDatabase();
        args[0] = String.valueOf(title);
        Cursor cursor = db.rawQuery("SELECT * FROM library WHERE title = ? ", args);
        if (cursor.moveToFirst()) {
            story.type = cursor.getString(cursor.getColumnIndex("type"));
            story.title = cursor.getString(cursor.getColumnIndex("title"));
            story.story = cursor.getString(cursor.getColumnIndex("story"));
            Log.i("DBManager_Log", "getLibrary: " + story.toString());
        }
        cursor.close();
        db.close();
        return story;
    }

    /**
     * Each line of the bundled chapters file becomes one entry, in file order, and that order also
     * fixes the page numbers used in onItemClick.
     */
    private ArrayList getNawaiya40List() {
        ArrayList mArrayList = new ArrayList();


        InputStream is = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        String line;

        try {
            is = getResources().getAssets().open("nawawiya_40" + "/chapters.txt", AssetManager.ACCESS_RANDOM);
            isr = new InputStreamReader(is);
            br = new BufferedReader(isr);

            // If reading fails partway, the exception is logged and the entries read so far are
            // still returned.
            while ((line = br.readLine()) != null) {
                HadithEntry openEntry = new HadithEntry();
                openEntry.title = line;
                openEntry.log("Arrays_Log", "getNawaiya40List: ");
                mArrayList.add(openEntry);
            }

        } catch (Exception eR) {
            Log.e("Arrays_Log", "getNawaiya40List: ", eR);

        } finally {
            // All three streams are closed without rethrowing; a failure while closing is
            // swallowed, and any stream after it is left unclosed.
            try {
                if (isr != null) {
                    isr.close();
                }
                if (is != null) {
                    is.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (Exception eF) {
                eF.getMessage();

            }
        }

        // The list is returned even when empty, so an unreadable asset gives an empty grid rather
        // than a crash.
        Log.d("Arrays_Log", "nawawia: ");
        return mArrayList;
    }
}
