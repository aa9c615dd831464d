/*
 * Live filter for three searchable lists: on every text change it collects the entries whose name
 * contains the query and installs a new RecitesAdapter over them on the host's list view. mode 0
 * filters the static AyaList.ayaItems, 1 the ResitesName items, and any other value the qurankarim
 * items; host must be the matching activity.
 */
package app.handlers;

import android.widget.SearchView;

import com.lanrera.quran.azkar.AyaList;
import com.lanrera.quran.azkar.ResitesName;
import com.lanrera.quran.azkar.qurankarim;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final int mode;
    public final AppCompatActivity host;

    public SearchQueryListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        switch (mode) {
            case 0 -> {
                // Each change starts from the full list, so deleting characters widens the results
                // again; the match is case-sensitive and an empty query keeps every entry.
                ArrayList<AyaEntry> temp = new ArrayList<>();
                //noinspection unchecked
                for (AyaEntry d : (ArrayList<AyaEntry>) AyaList.ayaItems) {
                    //compare the query with Names in the ArrayList
                    if (d.name.contains(newText))
                        temp.add(d);
                }
                //update the list
                ((AyaList) host).listView.setAdapter(new RecitesAdapter((AyaList) host, temp));
            }
            case 1 -> {
                ArrayList<AyaEntry> temp = new ArrayList<>();
                //noinspection unchecked
                for (AyaEntry d : (ArrayList<AyaEntry>) ((ResitesName) host).items) {
                    //compare the query with Names in the ArrayList
                    if (d.name.contains(newText))
                        temp.add(d);
                }
                //update the list
                ((ResitesName) host).listView.setAdapter(new RecitesAdapter((ResitesName) host, temp));
            }
            default -> {
                ArrayList<AyaEntry> temp = new ArrayList<>();
                //noinspection unchecked
                for (AyaEntry d : (ArrayList<AyaEntry>) ((qurankarim) host).items) {
                    //compare the query with Names in the ArrayList
                    if (d.name.contains(newText))
                        temp.add(d);
                }
                //update the list
                ((qurankarim) host).listView.setAdapter(new RecitesAdapter((qurankarim) host, temp));
            }
        }
        // Returning false lets the SearchView carry out its default handling after the filter is
        // applied.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Submitting does nothing extra, since filtering already happened as the text changed.
        return false;
    }
}
