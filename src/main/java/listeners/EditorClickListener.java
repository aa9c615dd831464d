package listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * The rating prompt's "no thanks": stores "dontshowagain" so that the prompt never shows again.
 * The selector is accepted but never stored.
 */
public final class EditorClickListener implements DialogInterface.OnClickListener {
    public final SharedPreferences.Editor editor;

    public EditorClickListener(SharedPreferences.Editor editor, int selector) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        editor.putBoolean("dontshowagain", true);
        editor.commit();
        dialog.dismiss();
    }
}
