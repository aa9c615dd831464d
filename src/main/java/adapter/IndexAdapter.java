/*
 * Extends the shared ItemListAdapter so that each row it binds also gets the background resource
 * colorRes. The activity argument is not kept.
 */
package adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import common.ItemListAdapter;

/**
 * Rows of HadithEntry titles on the category's colour.
 */
public class IndexAdapter extends ItemListAdapter {
    /**
     * A resource id passed to setBackgroundResource, the same for every row.
     */
    public final int colorRes;

    public IndexAdapter(Activity activity, List items, RecyclerView recyclerView, int colorRes) {
        super(items, recyclerView);
        this.colorRes = colorRes;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binds the row first, and the background is set afterwards, so it replaces
        // any background that bind set.
        super.onBindViewHolder(holder, position);
        holder.itemView.setBackgroundResource(colorRes);
    }
}
