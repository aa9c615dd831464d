/*
 * Toggles repeat-one on the bound player service and shows the new state in a toast and the button
 * images.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.lanrera.quran.azkar.R;
import com.lanrera.quran.azkar.managerdb;

public final class RepeatClickListener implements View.OnClickListener {

    public final managerdb activity;

    public RepeatClickListener(managerdb activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Does nothing until the service is bound and service is set.
        if (activity.service != null) {
            if (activity.service.repeatOne) {
                activity.service.repeatOne = false;
            } else {
                // Turning repeat on also turns shuffle off, matching ShuffleClickListener, so
                // these buttons never leave both modes on together.
                activity.service.repeatOne = true;
                activity.service.shuffle = false;
            }
            if (!activity.service.repeatOne) {
                Toast.makeText(activity.getApplicationContext(), "Repeat is OFF", Toast.LENGTH_SHORT).show();
                activity.repeatButton.setImageResource(R.drawable.btn_repeat);
            } else {
                Toast.makeText(activity.getApplicationContext(), "Repeat is ON", Toast.LENGTH_SHORT).show();
                activity.repeatButton.setImageResource(R.drawable.btn_repeat_focused);
                // Example: repeat off with shuffle on becomes repeat on with shuffle off, so the
                // shuffle button goes back to its plain image.
                activity.shuffleButton.setImageResource(R.drawable.btn_shuffle);
            }
        }
    }
}
