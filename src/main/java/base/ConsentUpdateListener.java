package base;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;
import com.lanrera.quran.azkar.MainActivityFist;

/**
 * The home screen's consent-info update listener: while no consent is known it loads the consent
 * form, which ConsentListener shows once loaded. The selector is accepted but never stored.
 */
public final class ConsentUpdateListener implements ConsentInfoUpdateListener {
    public final MainActivityFist activity;

    public ConsentUpdateListener(MainActivityFist activity, int selector) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        if (consentStatus == ConsentStatus.UNKNOWN) {
            activity.consentForm.load();
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String reason) {
    }
}
