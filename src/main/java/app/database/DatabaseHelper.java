package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanrera.quran.azkar.R;

import java.io.IOException;

/**
 * The messages database. Table MESSAGES holds each MESSAGE, its favourite flag FAV ("0" or "1")
 * and the PART (section, counted from 1) it belongs to, filled from the string arrays that
 * R.array.message_parts lists in the order of R.array.message_sections.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public final Context context;

    public DatabaseHelper(Context context) throws IOException {
        super(context, "messages.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE MESSAGES (ID INTEGER PRIMARY KEY AUTOINCREMENT, MESSAGE TEXT, FAV TEXT, PART INTEGER)");
        TypedArray parts = context.getResources().obtainTypedArray(R.array.message_parts);
        for (int i = 0; i < parts.length(); i++) {
            for (String message : context.getResources().getStringArray(parts.getResourceId(i, 0))) {
                ContentValues values = new ContentValues();
                values.put("MESSAGE", message);
                values.put("FAV", "0");
                values.put("PART", i + 1);
                db.insert("MESSAGES", null, values);
            }
        }
        parts.recycle();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
