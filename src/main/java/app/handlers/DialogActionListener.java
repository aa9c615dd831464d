/*
 * Single dialog-button handler whose action depends on a mode fixed at construction, with target
 * and payload held as plain Objects and cast to whatever that mode expects. The two-argument
 * constructor always builds mode 1, pairing a context with a preferences editor; the
 * three-argument one takes the mode from the caller.
 */
package app.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.EditText;

import com.lanrera.quran.azkar.Subha;
import androidx.appcompat.app.AppCompatActivity;

// mode 0: copy the typed text into Subha, 1: open the store page, otherwise: open the location settings
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    /**
     * The editor may be null; mode 1 checks for that before writing the flag, so the store page
     * still opens without one.
     */
    public DialogActionListener(Context context, SharedPreferences.Editor editor) {
        this.mode = 1;
        this.target = context;
        this.payload = editor;
    }

    /**
     * owner goes into payload and callback into target. Mode 0 needs an EditText target and a
     * Subha owner; other modes need an AppCompatActivity target.
     */
    public DialogActionListener(Object owner, KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.target = callback;
        this.payload = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            // The EditText's current text replaces the label on the Subha screen; this branch does
            // not dismiss the dialog itself.
            case 0 -> {
                String text = ((EditText) target).getText().toString();
                ((Subha) payload).labelView.setText(text);
            }
            case 1 -> {
                ((Context) target).startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.lanrera.quran.azkar")));
                SharedPreferences.Editor editor = (SharedPreferences.Editor) payload;
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    // commit writes the flag synchronously, so it is stored before the dialog goes
                    // away.
                    editor.commit();
                }
                dialog.dismiss();
            }
            default -> {
                // The dialog is closed before the location settings screen is launched from the
                // activity held in target.
                dialog.dismiss();
                Intent gpsOptionsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                ((AppCompatActivity) target).startActivity(gpsOptionsIntent);
            }
        }
    }
}
