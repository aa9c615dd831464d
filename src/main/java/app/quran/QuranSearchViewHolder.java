/*
 * Holds one search row and caches its three text views, each null until the adapter's first bind
 * finds it.
 */
package app.quran;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class QuranSearchViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;

    public TextView numView;

    public TextView suraNameView;

    protected QuranSearchViewHolder(View view) {
        super(view);
    }
}
