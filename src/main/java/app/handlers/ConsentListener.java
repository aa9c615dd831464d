/*
 * Reacts to the consent form: it shows activity.consentForm once the form has loaded and, when the
 * form closes, saves the chosen status and starts a banner ad load.
 */
package app.handlers;

import com.lanrera.quran.azkar.MainActivityFist;
import com.lanrera.quran.azkar.R;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public final class ConsentListener extends ConsentFormListener {
    public final MainActivityFist activity;

    public ConsentListener(MainActivityFist activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormLoaded() {
        // activity.consentForm must already hold the loaded form when this runs.
        activity.consentForm.show();
    }

    @Override
    public void onConsentFormOpened() {
    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        // Only the two explicit choices act; any other status saves nothing and loads no ad, and
        // userPrefersAdFree is not read.
        if (consentStatus == ConsentStatus.PERSONALIZED) {
            ConsentInformation.getInstance(activity.getApplicationContext()).setConsentStatus(ConsentStatus.PERSONALIZED);
            AdView adView = activity.findViewById(R.id.adView);
            // A plain request for the adView in the activity's layout; the non-personalized branch
            // hands its load to loadBannerAd instead.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            ConsentInformation.getInstance(activity.getApplicationContext()).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
            MainActivityFist.loadBannerAd(activity);
        }
    }

    @Override
    public void onConsentFormError(String reason) {
    }

}
