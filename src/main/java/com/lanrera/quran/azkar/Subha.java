/*
 * A tap counter: one activity listens to both buttons and tells them apart by id. The count button
 * raises count and shows it on the button itself. Any other click builds a dialog from
 * R.layout.subha_dialog, whose OK handler gets the activity and the text field and whose close
 * button dismisses it.
 */
package com.lanrera.quran.azkar;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.handlers.DialogActionListener;
import app.handlers.DismissClickListener;
import base.HostActivity;

/**
 * A counter that each tap raises, under a label that the dialog changes.
 */
public class Subha extends HostActivity implements View.OnClickListener {
    public TextView labelView;
    public Button countButton;
    /**
     * Held only in memory, so it starts at 0 each time the activity is created.
     */
    public int count;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subha);
        labelView = findViewById(R.id.tv_label);
        countButton = findViewById(R.id.btn_count);
        countButton.setOnClickListener(this);
        findViewById(R.id.btn_label).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the count button is checked, so every other view, here btn_label, takes the dialog
        // branch.
        if (view.getId() == R.id.btn_count) {
            count++;
            countButton.setText(String.valueOf(count));
        } else {
            View content = getLayoutInflater().inflate(R.layout.subha_dialog, null);
            EditText editText = content.findViewById(R.id.et_label);
            AlertDialog dialog = new AlertDialog.Builder(this).setView(content)
                    .setPositiveButton(android.R.string.ok, new DialogActionListener(this, editText, 0)).create();
            // The close button lives inside the custom view, so it can be wired only after the
            // dialog object exists.
            content.findViewById(R.id.btn_close).setOnClickListener(new DismissClickListener(dialog));
            dialog.show();
        }
    }
}
