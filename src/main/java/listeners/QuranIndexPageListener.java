package listeners;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import app.core.ItemClickListener;
import app.quran.QuranIndex;

/**
 * A tap on a sura of the index: finishes the screen and hands the sura's first page back to the
 * caller as the int extra EXTRA_TEXT. The selector is accepted but never stored.
 */
public final class QuranIndexPageListener implements ItemClickListener {
    public final Activity activity;
    public final List list;

    public QuranIndexPageListener(int selector, Activity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemClick(int position) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(Intent.EXTRA_TEXT, ((QuranIndex) list.get(position)).suraPage);
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
