/*
 * Handles spinner choices on a TafsirActivity in three modes: mode 0 picks an aya, mode 1 picks a
 * sura, and any other mode scrolls the activity's list to the chosen row. Both picking modes
 * reload getTafsir for the stored sura and aya numbers and replace the adapter's rows in place.
 */
package app.quran;

import common.DatabaseManager;

import com.lanrera.quran.azkar.lqholyquran.TafsirActivity;

import java.util.ArrayList;
import java.util.List;

public final class TafsirSpinnerListener extends ItemSelectionListener {

    public final int mode;
    public final TafsirActivity activity;

    public TafsirSpinnerListener(TafsirActivity tafsirActivity, int mode) {
        this.mode = mode;
        this.activity = tafsirActivity;
    }

    @Override // app.quran.ItemSelectionListener
    public final void onItemIndex(int position) {
        TafsirActivity tafsirActivity = this.activity;
        switch (mode) {
            case 0:
                // The aya index is kept as given, unlike the sura index below, which adds one.
                tafsirActivity.ayaNumber = position;
                tafsirActivity.ayaList = DatabaseManager.getInstance(tafsirActivity).getTafsir(tafsirActivity.suraNumber, tafsirActivity.ayaNumber);
                AyahListAdapter ayahListAdapter = tafsirActivity.adapter;
                // The cast needs getTafsir to return an ArrayList.
                ArrayList arrayList = (ArrayList) tafsirActivity.ayaList;
                List list = ayahListAdapter.items;
                list.clear();
                list.addAll(arrayList);
                ayahListAdapter.notifyDataSetChanged();
                return;
            case 1:
                // Index 0 becomes sura 1; the query reuses the aya number already stored on the
                // activity.
                tafsirActivity.suraNumber = position + 1;
                tafsirActivity.ayaList = DatabaseManager.getInstance(tafsirActivity).getTafsir(tafsirActivity.suraNumber, tafsirActivity.ayaNumber);
                AyahListAdapter ayahListAdapter2 = tafsirActivity.adapter;
                ArrayList arrayList2 = (ArrayList) tafsirActivity.ayaList;
                List list2 = ayahListAdapter2.items;
                list2.clear();
                list2.addAll(arrayList2);
                ayahListAdapter2.notifyDataSetChanged();
                // Only a sura change calls refreshAyaNumbers.
                tafsirActivity.refreshAyaNumbers();
                return;
            default:
                tafsirActivity.recyclerView.scrollToPosition(position);
                return;
        }
    }
}
