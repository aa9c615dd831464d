/*
 * Shows a list of MenuItem2 entries in a RecyclerView, one inflated item_sub_category row each
 * with its title text, and reports taps as adapter positions. The adapter registers itself as the
 * click listener of every bound row. A tap therefore comes back to onClick, which asks the
 * RecyclerView for the row's position and passes it to the optional ItemClickListener.
 */
package app.quran;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ItemClickListener;
import app.menu.CategoryViewHolder;
import app.menu.MenuItem2;

import com.lanrera.quran.azkar.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public final List items;
    public final RecyclerView recyclerView;

    public ItemClickListener listener;

    public CategoryAdapter(List list, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List list = this.items;
        // A null list shows as empty instead of failing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Only one row type exists, so onCreateViewHolder ignores viewType.
        return 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            MenuItem2 menuItem2 = (MenuItem2) this.items.get(adapterPosition);
            View view = categoryViewHolder.itemView;
            view.setOnClickListener(this);
            // The title view is looked up once per holder and kept on it, so recycled rows skip
            // findViewById.
            if (categoryViewHolder.titleView == null) {
                categoryViewHolder.titleView = (TextView) view.findViewById(R.id.tv_category);
            }
            categoryViewHolder.titleView.setText(menuItem2.titleRes);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_category, parent, false));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Throws NullPointerException here if recyclerView is null, before any lookup.
        this.recyclerView.getClass();
        // The row's place is read from the RecyclerView at tap time, so it stays right after rows
        // are recycled or moved.
        int position = this.recyclerView.getChildAdapterPosition(view);
        Log.d("CategoryAdapter_Log", "clickedPosition: " + position);
        ItemClickListener itemClickListener = this.listener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }
}
