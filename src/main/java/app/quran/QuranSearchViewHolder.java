package app.quran;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.f1_2;

/**
 * These views stay null until the first bind looks them up.
 */
public final class QuranSearchViewHolder extends f1_2 {

    public TextView textView;

    public TextView numView;

    public TextView suraNameView;

    protected QuranSearchViewHolder(View view) {
        super(view);
    }
}
