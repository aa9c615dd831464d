/*
 * Ads initialisation callback that does nothing on completion; its constructor accepts a selector
 * but does not store it.
 */
package app.handlers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpInitListener implements OnInitializationCompleteListener {
    public NoOpInitListener(int selector) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
