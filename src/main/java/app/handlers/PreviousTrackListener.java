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
        int index = service.currentIndex;
        int newIndex;
        // At index 0 it wraps to the last track.
        if (index > 0) {
            index--;
            service.playTrack(index);
            newIndex = service.currentIndex;
        } else {
            service.playTrack(service.tracks.size() - 1);
            newIndex = service.tracks.size();
        }
        // Shared decrement. The wrap branch stored the size, so this gives the last index; for
        // example, with 5 tracks it stores 4.
        newIndex--;
        service.currentIndex = newIndex;
        manager.titleView.setText(manager.service.currentTitle);
    }
}
