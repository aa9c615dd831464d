/*
 * Previous-button handler: steps the bound service back one track, wrapping from first to last,
 * then shows the current title.
 */
package app.handlers;

import android.view.View;

import com.lanrera.quran.azkar.LocalService;
import com.lanrera.quran.azkar.managerdb;

public final class PreviousTrackListener implements View.OnClickListener {
    public final managerdb manager;

    public PreviousTrackListener(managerdb manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        LocalService service = manager.service;
        if (service == null) return;

        // before the first track, wrap around to the last one
        int index = service.songIndex;
        int newIndex;
        if (index > 0) {
            index--;
            service.playSong(index);
            newIndex = index + 1;
        } else {
            service.playSong(service.playlist.size() - 1);
            newIndex = service.playlist.size();
        }
        // Both branches leave newIndex one above the played track so this decrement lands on it:
        // index 3 plays 2 and stores 2, and index 0 with five tracks plays 4 and stores 4.
        newIndex--;
        service.songIndex = newIndex;
        manager.titleView.setText(manager.service.songTitle);
    }
}
