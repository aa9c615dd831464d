package common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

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
}
