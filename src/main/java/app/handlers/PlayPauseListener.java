/*
 * Play/pause handler for the player screen: it toggles the static MediaPlayer shared through
 * LocalService, then refreshes the title and the button icon from the player's state after the
 * toggle.
 */
package app.handlers;

import android.media.MediaPlayer;
import android.view.View;

import com.lanrera.quran.azkar.LocalService;
import com.lanrera.quran.azkar.R;
import com.lanrera.quran.azkar.managerdb;

public final class PlayPauseListener implements View.OnClickListener {
    public final managerdb manager;

    public PlayPauseListener(managerdb manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        // Without a bound service nothing changes, not even the icon or title.
        if (manager.service == null) return;
        try {
            MediaPlayer current = LocalService.player;
            if (current != null) {
                if (current.isPlaying()) {
                    LocalService.player.pause();
                } else {
                    LocalService.player.start();
                }
            }
        } catch (Exception e) {
            // playback errors are ignored
        }

        manager.titleView.setText(manager.service.songTitle);
        // The state is read again after the toggle; a null player counts as not playing, so a
        // playing player shows btn_play and anything else shows btn_pause.
        MediaPlayer player = LocalService.player;
        boolean playing;
        if (player != null) {
            playing = player.isPlaying();
        } else {
            playing = false;
        }
        if (playing) {
            manager.playButton.setImageResource(R.drawable.btn_play);
        } else
            manager.playButton.setImageResource(R.drawable.btn_pause);
    }
}
