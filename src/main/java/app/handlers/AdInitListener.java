/*
 * Completion callback for the mobile ads SDK initialisation; the index chosen at construction
 * picks which activity's static field it reads once initialisation finishes: 0 reads
 * Adkar_det.adState, 1 reads MainActivityFist.exitIndex, and any other value reads
 * qurankarim.adState.
 */
package app.handlers;

import com.lanrera.quran.azkar.Adkar_det;
import com.lanrera.quran.azkar.MainActivityFist;
import com.lanrera.quran.azkar.qurankarim;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final int index;

    public AdInitListener(int index) {
        this.index = index;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        switch (index) {
            case 0:
                int x = Adkar_det.adState;
                break;
            case 1:
                int a = MainActivityFist.exitIndex;
                break;
            default:
                int j = qurankarim.adState;
                break;
        }
    }
}
