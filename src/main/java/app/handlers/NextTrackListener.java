/*
 * Next-button handler for the player: advances the bound service one track, wrapping after the
 * last, then shows the service's current title.
 */
package app.handlers;

import android.view.View;

import com.lanrera.quran.azkar.LocalService;
import com.lanrera.quran.azkar.managerdb;

public final class NextTrackListener implements View.OnClickListener {
    public final managerdb manager;

    public NextTrackListener(managerdb manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        LocalService service = manager.service;
        if (service == null) return;
        // check if next song is there or not
        int next;
        // With five tracks at index 4 the else branch plays 0 and stores 0; at index 2 it plays 3
        // and stores whatever songIndex holds once playSong returns.
        if (service.songIndex < service.playlist.size() - 1) {
            service.playSong(service.songIndex + 1);
            next = service.songIndex;
        } else {
            next = 0;
            service.playSong(0);
        }
        service.songIndex = next;
        manager.titleView.setText(manager.service.songTitle);
    }
}
