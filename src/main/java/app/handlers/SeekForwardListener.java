/*
 * Fast-forward handler for the player screen, moving the shared static MediaPlayer ahead five
 * seconds when a service is bound.
 */
package app.handlers;

import android.view.View;

import com.lanrera.quran.azkar.LocalService;
import com.lanrera.quran.azkar.managerdb;

public final class SeekForwardListener implements View.OnClickListener {
    public final managerdb manager;

    public SeekForwardListener(managerdb manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        if (manager.service == null) return;
        // skip forward five seconds
        int currentPosition = LocalService.player.getCurrentPosition();
        // Clamped at the end: at 58000 ms of a 60000 ms track it seeks to 60000.
        LocalService.player.seekTo(Math.min(currentPosition + 5000, LocalService.player.getDuration()));
    }
}
