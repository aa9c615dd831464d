/*
 * Click handler for a row's name text, doing the same lookup and launch as the image handler: the
 * entry's index in AyaList.ayaItems goes to the player as a string.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.lanrera.quran.azkar.AyaList;
import com.lanrera.quran.azkar.managerdb;

public final class OpenRecitationTextListener implements View.OnClickListener {
    public final RecitesAdapter adapter;
    public final AyaEntry item;

    public OpenRecitationTextListener(RecitesAdapter adapter, AyaEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // open the player at this entry's position in the full list
        int x = 0;
        while (x < AyaList.ayaItems.size()) {
            if (((AyaEntry) AyaList.ayaItems.get(x)).name.equals(item.name)) {
                ((AyaList) adapter.host).searchQuery = String.valueOf(x);
                AyaList host = (AyaList) adapter.host;
                Intent localIntent = new Intent(host, managerdb.class);
                localIntent.putExtra("RecitesName", AyaList.reciteName);
                localIntent.putExtra("RecitesAYA", host.searchQuery);
                host.startActivity(localIntent);
                break;
            }
            x++;
        }
    }
}
