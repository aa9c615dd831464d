/*
 * Shows each item of a list as one row of text inflated from item_sub_category, and reports taps
 * by adapter position. Each item is cast to HadithEntry when bound, so the list must hold only
 * HadithEntry objects. A single click handler serves every row: it asks the recycler view for the
 * tapped row's position and hands it to the listener.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrera.quran.azkar.R;

import java.util.List;

import app.core.ItemClickListener;

/**
 * Rows of HadithEntry text: the story, or the title when there is no story.
 */
public class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Kept by reference, not copied, so whoever changes this list must notify the adapter.
     */
    public final List items;
    public final RecyclerView recyclerView;
    /**
     * May stay null, and taps are then ignored.
     */
    public ItemClickListener listener;

    public ItemListAdapter(List items, RecyclerView recyclerView) {
        this.items = items;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_category, parent, false);
        view.setOnClickListener(this);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HadithEntry entry = (HadithEntry) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_category)).setText(entry.story != null ? entry.story : entry.title);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // For a row being removed, the position can be RecyclerView.NO_POSITION (-1), and it
            // is passed on as it is.
            listener.onItemClick(recyclerView.getChildAdapterPosition(view));
        }
    }
}
