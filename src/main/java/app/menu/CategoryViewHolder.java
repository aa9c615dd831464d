package app.menu;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The title view stays null until the first bind looks it up.
 */
public class CategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public CategoryViewHolder(View view) {
        super(view);
    }
}
