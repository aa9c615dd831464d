/*
 * Handles taps on a list of story titles. It picks the reading activity and the asset folder from
 * mode, then adds the tapped position so the reader opens that story.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrera.quran.azkar.Lira_anbiyaa;
import com.lanrera.quran.azkar.Lire_stories;

/**
 * Opens the tapped story title's page. mode 0 is anbiya (Lira_anbiyaa), 1 islamic, 2 moajizat
 * and 3 sahaba (Lire_stories); "a2" is the page folder in the assets and "pos" the list position.
 */
public final class StoryClickListener implements AdapterView.OnItemClickListener {
    public final Activity activity;
    public final int mode;

    public StoryClickListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        // Any mode other than 0, 1 or 2 falls to default and opens the sahaba folder, so an
        // unexpected value still starts Lire_stories.
        switch (mode) {
            case 0:
                // Only mode 0 uses Lira_anbiyaa; the other branches share Lire_stories and differ
                // only in the folder.
                intent = new Intent(activity, Lira_anbiyaa.class);
                intent.putExtra("a2", "anbiya");
                break;
            case 1:
                intent = new Intent(activity, Lire_stories.class);
                intent.putExtra("a2", "islamic");
                break;
            case 2:
                intent = new Intent(activity, Lire_stories.class);
                intent.putExtra("a2", "moajizat");
                break;
            default:
                intent = new Intent(activity, Lire_stories.class);
                intent.putExtra("a2", "sahaba");
                break;
        }
        // The raw list index, counted from 0, is sent as an int extra.
        intent.putExtra("pos", position);
        activity.startActivity(intent);
    }
}
