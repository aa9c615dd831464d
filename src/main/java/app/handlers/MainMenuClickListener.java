/*
 * Opens the screen behind one main-menu tile, chosen by a fixed index, and for most tiles then
 * shows the interstitial ad cached on the activity. The ad load callback fills or clears that
 * field, so each show is guarded by a null check. Indexes 0, 2, 3 and anything outside 0 to 11
 * open category lists through IndexActivity.start. Index 5 opens a Quran options dialog, and the
 * rest start activities directly.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.lanrera.quran.azkar.CompassActivity;
import com.lanrera.quran.azkar.HijriActivity;
import com.lanrera.quran.azkar.MainActivityFist;
import com.lanrera.quran.azkar.MyAdkarActivity;
import com.lanrera.quran.azkar.R;
import com.lanrera.quran.azkar.Stories;
import com.lanrera.quran.azkar.Subha;
import com.lanrera.quran.azkar.laqrasaille.activi.mainactivity;
import com.lanrera.quran.azkar.lqsalatukt.PrayerActivity;
import com.lanrera.quran.azkar.other.IndexActivity;
import com.lanrera.quran.azkar.qurankarim;

import app.menu.MenuItem2;
import app.quran.QuranIndexDialog;

import java.util.ArrayList;
import java.util.List;

public final class MainMenuClickListener implements View.OnClickListener {

    public final MainActivityFist activity;

    /**
     * Tile position fixed at construction; values other than 0 to 11, negatives included, take the
     * default branch.
     */
    public final int index;

    public MainMenuClickListener(MainActivityFist activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                // Starts the category list with the category id, its title string and a drawable.
                IndexActivity.start(activity, R.id.cat_nawawiya_40, activity.getString(R.string.cat_nawawiya_40),
                        R.drawable.cat_nawawiya_color);
                // Shown right after the new screen is started; when no ad is loaded yet, or the
                // last load failed, navigation happens without one.
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                }
                break;
            case 1:
                // i is declared here and reused by later cases, which share the switch's scope;
                // moving or removing this case means declaring it elsewhere.
                Intent i = new Intent(activity, HijriActivity.class);
                activity.startActivity(i);
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                }
                break;
            case 2:
                IndexActivity.start(activity, R.id.cat_library, activity.getString(R.string.cat_library),
                        R.drawable.cat_library_color);
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                }
                break;
            case 3:
                IndexActivity.start(activity, R.id.cat_fiqh, activity.getString(R.string.cat_fiqh), R.drawable.cat_fiqh_color);
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                }
                break;
            case 4:
                // The Quran reader tile shows no interstitial, unlike the activity tiles around
                // it.
                i = new Intent(activity, qurankarim.class);
                activity.startActivity(i);
                break;
            case 5:
                // Builds four options in list order: read, tafsir, e3rab and m3ani, each a
                // MenuItem2 with its id and title string.
                QuranIndexDialog qdialog = new QuranIndexDialog(activity);
                List<MenuItem2> items = new ArrayList<>();
                MenuItem2 item = new MenuItem2();
                item.id = R.id.cat_quran_item_read;
                item.titleRes = R.string.cat_quran_item_read;
                items.add(item);
                // A fresh MenuItem2 is made for each entry so the list does not hold the same
                // object four times.
                item = new MenuItem2();
                item.id = R.id.cat_quran_item_tafsir;
                item.titleRes = R.string.cat_quran_item_tafsir;
                items.add(item);
                item = new MenuItem2();
                item.id = R.id.cat_quran_item_e3rab;
                item.titleRes = R.string.cat_quran_item_e3rab;
                items.add(item);
                item = new MenuItem2();
                item.id = R.id.cat_quran_item_m3ani;
                item.titleRes = R.string.cat_quran_item_m3ani;
                items.add(item);
                qdialog.items = items;
                // If the dialog's adapter already exists, its list is replaced with the new items
                // and refreshed; otherwise only qdialog.items holds them.
                if (qdialog.adapter != null) {
                    qdialog.adapter.items.clear();
                    qdialog.adapter.items.addAll(items);
                    qdialog.adapter.notifyDataSetChanged();
                }
                // The activity receives the option clicks, and this tile shows no interstitial.
                qdialog.onClickListener = activity;
                qdialog.show();
                break;
            case 6:
                i = new Intent(activity, MyAdkarActivity.class);
                activity.startActivity(i);
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                }
                break;
            case 7:
                i = new Intent(activity, Stories.class);
                activity.startActivity(i);
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                }
                break;
            case 8:
                i = new Intent(activity, Subha.class);
                activity.startActivity(i);
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                }
                break;
            case 9:
                i = new Intent(activity, PrayerActivity.class);
                activity.startActivity(i);
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                }
                break;
            case 10:
                i = new Intent(activity, CompassActivity.class);
                activity.startActivity(i);
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                }
                break;
            case 11:
                i = new Intent(activity, mainactivity.class);
                activity.startActivity(i);
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                }
                break;
            default:
                // Any unmatched index opens the albukhari category and may show the ad, like cases
                // 0, 2 and 3.
                IndexActivity.start(activity, R.id.cat_albukhari, activity.getString(R.string.cat_albukhari),
                        R.drawable.cat_albukhari_color);
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                }
                break;
        }
    }
}
