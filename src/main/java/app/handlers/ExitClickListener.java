/*
 * Click handler that finishes the given activity and then dismisses the given dialog, so one tap
 * closes both.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import com.lanrera.quran.azkar.MainActivityFist;

public final class ExitClickListener implements android.view.View.OnClickListener {

    public final MainActivityFist activity;

    public final Dialog dialog;

    public ExitClickListener(MainActivityFist activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        dialog.dismiss();
    }
}
