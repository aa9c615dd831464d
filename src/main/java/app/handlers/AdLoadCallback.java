/*
 * Receives the result of an interstitial ad load: on success it stores the ad in
 * activity.interstitialAd, and on failure it sets that field to null, so readers of the field see
 * either a loaded ad or null.
 */
package app.handlers;

import com.lanrera.quran.azkar.MainActivityFist;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {

    public final MainActivityFist activity;

    public AdLoadCallback(MainActivityFist activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitial) {
        activity.interstitialAd = interstitial;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        activity.interstitialAd = null;
    }

}
