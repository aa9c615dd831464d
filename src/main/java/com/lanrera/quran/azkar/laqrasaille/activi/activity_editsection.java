/*
 * Opens a DatabaseHelper and selects MESSAGE from the rows whose PART equals the int extra "part"
 * (default 1), ordered by ID. It then moves to the row at the int extra "postion" (default 0) and
 * puts its text in the edit field.
 */
package com.lanrera.quran.azkar.laqrasaille.activi;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.EditText;

import com.lanrera.quran.azkar.R;

import java.io.IOException;

import app.database.DatabaseHelper;

import base.HostActivity;

/**
 * One message, the one at the extra "postion" of the part in the extra "part", in an editable
 * field.
 */
public class activity_editsection extends HostActivity {
    public EditText messageEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editsection);
        messageEdit = findViewById(R.id.edit_message);
        DatabaseHelper database = null;
        try {
            database = new DatabaseHelper(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Ordering by ID keeps the order in which DatabaseHelper.onCreate inserted each part's
        // messages, so position 2 is the part's third message.
        Cursor cursor = database.getReadableDatabase().rawQuery("SELECT MESSAGE FROM MESSAGES WHERE PART=? ORDER BY ID",
                new String[]{String.valueOf(getIntent().getIntExtra("part", 1))});
        // moveToPosition returns false for a negative position or one past the end, and the field
        // then stays empty.
        if (cursor.moveToPosition(getIntent().getIntExtra("postion", 0))) {
            messageEdit.setText(cursor.getString(0));
        }
        cursor.close();
    }
}
