/*
 * Toggles shuffle on the bound player service and shows it in a toast and the button images;
 * nothing happens while service is null.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.lanrera.quran.azkar.R;
import com.lanrera.quran.azkar.managerdb;

public final class ShuffleClickListener implements View.OnClickListener {
    public final managerdb activity;

    public ShuffleClickListener(managerdb activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.service != null) {
            if (activity.service.shuffle) {
                activity.service.shuffle = false;
            } else {
                // Turning shuffle on clears repeatOne, the reverse of what RepeatClickListener
                // does.
                activity.service.shuffle = true;
                activity.service.repeatOne = false;
            }
            if (!activity.service.shuffle) {
                Toast.makeText(activity.getApplicationContext(), "Shuffle is OFF", Toast.LENGTH_SHORT).show();
                activity.shuffleButton.setImageResource(R.drawable.btn_shuffle);
            } else {
                Toast.makeText(activity.getApplicationContext(), "Shuffle is ON", Toast.LENGTH_SHORT).show();
                activity.shuffleButton.setImageResource(R.drawable.btn_shuffle_focused);
                // The repeat button is reset to its plain image because repeatOne was just
                // cleared; turning shuffle off leaves the repeat button unchanged.
                activity.repeatButton.setImageResource(R.drawable.btn_repeat);
            }
        }

    }
}
