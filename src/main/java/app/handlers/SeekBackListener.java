/*
 * Rewind handler for the player screen, moving the shared static MediaPlayer back five seconds
 * when a service is bound.
 */
package app.handlers;

import android.view.View;

import com.lanrera.quran.azkar.LocalService;
import com.lanrera.quran.azkar.managerdb;

public final class SeekBackListener implements View.OnClickListener {
    public final managerdb manager;

    public SeekBackListener(managerdb manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        if (manager.service == null) return;
        // skip back five seconds
        int currentPosition = LocalService.player.getCurrentPosition();
        // Clamped at the start: from 3000 ms it seeks to 0.
        LocalService.player.seekTo(Math.max(currentPosition - 5000, 0));
    }
}
