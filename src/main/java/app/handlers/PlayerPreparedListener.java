/*
 * Called when the media player is ready: clears the service's preparing flag, then starts the
 * static LocalService.player rather than the mp passed in.
 */
package app.handlers;

import android.media.MediaPlayer;

import com.lanrera.quran.azkar.LocalService;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final LocalService service;

    public PlayerPreparedListener(LocalService service) {
        this.service = service;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        service.preparing = false;
        LocalService.player.start();
    }
}
