/*
 * Reacts to a spinner choice on an M3aniActivity. In mode 0 the choice picks a sura, whose rows
 * are loaded from DatabaseManager.getM3aniBySura into the activity's list adapter. In any other
 * mode the choice scrolls the activity's list to that row.
 */
package app.quran;

import common.DatabaseManager;

import com.lanrera.quran.azkar.lqholyquran.M3aniActivity;

import java.util.ArrayList;
import java.util.List;

public final class ManiSpinnerListener extends ItemSelectionListener {

    public final int mode;
    public final M3aniActivity activity;

    public ManiSpinnerListener(M3aniActivity m3aniActivity, int mode) {
        this.mode = mode;
        this.activity = m3aniActivity;
    }

    @Override // app.quran.ItemSelectionListener
    public final void onItemIndex(int position) {
        M3aniActivity m3aniActivity = this.activity;
        switch (mode) {
            case 0:
                // Spinner index 0 maps to sura 1, index 1 to sura 2, and so on.
                m3aniActivity.suraNumber = position + 1;
                m3aniActivity.ayaList = DatabaseManager.getInstance(m3aniActivity).getM3aniBySura(m3aniActivity.suraNumber);
                AyahListAdapter ayahListAdapter = m3aniActivity.adapter;
                // The cast needs getM3aniBySura to return an ArrayList; its rows are then copied
                // into the adapter's own list in place.
                ArrayList arrayList = (ArrayList) m3aniActivity.ayaList;
                List list = ayahListAdapter.items;
                list.clear();
                list.addAll(arrayList);
                ayahListAdapter.notifyDataSetChanged();
                m3aniActivity.refreshAyaNumbers();
                return;
            default:
                m3aniActivity.recyclerView.scrollToPosition(position);
                return;
        }
    }
}
