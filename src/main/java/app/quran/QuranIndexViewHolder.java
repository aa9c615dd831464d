/*
 * Holds one index row and caches its four text views, each null until the adapter's first bind
 * looks it up.
 */
package app.quran;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class QuranIndexViewHolder extends RecyclerView.ViewHolder {

    public TextView numView;

    public TextView nameView;

    public TextView ayatView;

    public TextView typeView;

    protected QuranIndexViewHolder(View view) {
        super(view);
    }
}
