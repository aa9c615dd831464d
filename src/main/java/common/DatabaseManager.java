package common;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.quran.QuranSearchResult;

/**
 * The app's book database: the Quran with its index, tafsir, e3rab and m3ani, and the hadith,
 * fiqh and library books. It is created from the asset quran.sql, whose statements each end with
 * a semicolon at the end of a line.
 */
public class DatabaseManager extends SQLiteOpenHelper {
    public static DatabaseManager instance;
    public final Context context;

    public DatabaseManager(Context context) {
        super(context, "quran.db", null, 1);
        this.context = context;
    }

    /**
     * One manager per application.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DatabaseManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("quran.sql"), StandardCharsets.UTF_8))) {
            StringBuilder statement = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                statement.append(line).append('\n');
                if (line.endsWith(";")) {
                    db.execSQL(statement.toString());
                    statement.setLength(0);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("quran.sql", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The aya count of each sura, in sura order.
     */
    public ArrayList<Integer> getAyaCounts() {
        ArrayList<Integer> counts = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT qi.num_ayat FROM quran_index qi, quran q WHERE q.sura = qi.sura AND q.aya_num = 1 ORDER BY q.sura_num", null);
        while (cursor.moveToNext()) {
            counts.add(cursor.getInt(0));
        }
        cursor.close();
        return counts;
    }

    /**
     * The sura names, in sura order.
     */
    public List<String> getSuraNames() {
        List<String> names = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT sura FROM quran WHERE aya_num = 1 ORDER BY sura_num", null);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();
        return names;
    }

    /**
     * The sura_num of the sura at the place the parameter gives, counted from 0 in sura order.
     */
    private static final String NTH_SURA = "(SELECT sura_num FROM quran WHERE aya_num = 1 ORDER BY sura_num LIMIT 1 OFFSET ?)";

    /**
     * The rows of one tafsir book (0-based) for a sura. Here and in the e3rab and m3ani getters
     * sura counts from 1 in sura order, as the sura spinners do.
     */
    public ArrayList<QuranSearchResult> getTafsir(int sura, int book) {
        return getAyahRows("SELECT aya_num, text FROM tafsir WHERE book = ? AND sura_num = " + NTH_SURA + " ORDER BY aya_num",
                String.valueOf(book), String.valueOf(sura - 1));
    }

    public ArrayList<QuranSearchResult> getE3rabBySura(int sura) {
        return getAyahRows("SELECT aya_num, text FROM e3rab WHERE sura_num = " + NTH_SURA + " ORDER BY aya_num", String.valueOf(sura - 1));
    }

    public ArrayList<QuranSearchResult> getM3aniBySura(int sura) {
        return getAyahRows("SELECT aya_num, text FROM m3ani WHERE sura_num = " + NTH_SURA + " ORDER BY aya_num", String.valueOf(sura - 1));
    }

    /**
     * Rows of aya_num and text, each as a QuranSearchResult's ayaNum and aya.
     */
    private ArrayList<QuranSearchResult> getAyahRows(String sql, String... args) {
        ArrayList<QuranSearchResult> rows = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            QuranSearchResult row = new QuranSearchResult();
            row.ayaNum = cursor.getInt(0);
            row.aya = cursor.getString(1);
            rows.add(row);
        }
        cursor.close();
        return rows;
    }
}
