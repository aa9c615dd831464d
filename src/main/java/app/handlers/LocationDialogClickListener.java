/*
 * Dialog button handler whose mode picks the action: mode 0 opens the system location settings
 * through the tracker's context, and any other mode cancels the dialog.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public final class LocationDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final LocationTracker tracker;

    public LocationDialogClickListener(LocationTracker tracker, int mode) {
        this.mode = mode;
        this.tracker = tracker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                // In mode 0 this code leaves the dialog open and only launches the settings
                // screen.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                tracker.context.startActivity(intent);
                break;
            default:
                dialog.cancel();
                break;
        }
    }
}
