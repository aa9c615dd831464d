/*
 * Holds one row's three text views and its image view, all assigned by callers.
 */
package app.handlers;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    public TextView titleView;
    public TextView contentView;
    public TextView andView;
    public ImageView imageView;
}
