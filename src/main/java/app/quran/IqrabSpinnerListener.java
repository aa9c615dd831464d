/*
 * Reacts to a spinner choice on an E3rabActivity. In mode 0 the choice picks a sura, whose rows
 * are loaded from DatabaseManager.getE3rabBySura into the activity's list adapter. In any other
 * mode the choice scrolls the activity's list to that row.
 */
package app.quran;

import common.DatabaseManager;

import com.lanrera.quran.azkar.lqholyquran.E3rabActivity;

import java.util.ArrayList;
import java.util.List;

public final class IqrabSpinnerListener extends ItemSelectionListener {

    public final int mode;
    public final E3rabActivity activity;

    public IqrabSpinnerListener(E3rabActivity e3rabActivity, int mode) {
        this.mode = mode;
        this.activity = e3rabActivity;
    }

    @Override // app.quran.ItemSelectionListener
    public final void onItemIndex(int position) {
        E3rabActivity e3rabActivity = this.activity;
        switch (mode) {
            case 0:
                // Spinner index 0 maps to sura 1, index 1 to sura 2, and so on.
                e3rabActivity.suraNumber = position + 1;
                e3rabActivity.ayaList = DatabaseManager.getInstance(e3rabActivity).getE3rabBySura(e3rabActivity.suraNumber);
                AyahListAdapter ayahListAdapter = e3rabActivity.adapter;
                // The cast needs getE3rabBySura to return an ArrayList; its rows are then copied
                // into the adapter's own list in place.
                ArrayList arrayList = (ArrayList) e3rabActivity.ayaList;
                List list = ayahListAdapter.items;
                list.clear();
                list.addAll(arrayList);
                ayahListAdapter.notifyDataSetChanged();
                e3rabActivity.refreshAyaNumbers();
                return;
            default:
                e3rabActivity.recyclerView.scrollToPosition(position);
                return;
        }
    }
}
