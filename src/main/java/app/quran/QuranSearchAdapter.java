/*
 * Lists QuranSearchResult rows in a RecyclerView with item_quran_search rows showing the aya text,
 * ayaNum and sura, and turns taps into adapter positions for an optional ItemClickListener. Each
 * bound row gets this adapter as its click listener, and onClick looks up the tapped row's
 * position in the RecyclerView before forwarding it. The three text views are found once per
 * QuranSearchViewHolder and kept on it.
 */
package app.quran;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ItemClickListener;

import com.lanrera.quran.azkar.R;

import java.util.List;

public class QuranSearchAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public final List items;
    public final RecyclerView recyclerView;

    public ItemClickListener listener;

    public QuranSearchAdapter(List list, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List list = this.items;
        // A null list shows no rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Single row type; onCreateViewHolder ignores viewType.
        return 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        if (holder instanceof QuranSearchViewHolder) {
            QuranSearchViewHolder quranSearchViewHolder = (QuranSearchViewHolder) holder;
            QuranSearchResult quranSearchResult = (QuranSearchResult) this.items.get(adapterPosition);
            View view = quranSearchViewHolder.itemView;
            view.setOnClickListener(this);
            // Looked up only on the first bind of this holder.
            if (quranSearchViewHolder.textView == null) {
                quranSearchViewHolder.textView = (TextView) view.findViewById(R.id.tv_qs_aya_text);
            }
            quranSearchViewHolder.textView.setText(quranSearchResult.aya);
            if (quranSearchViewHolder.numView == null) {
                quranSearchViewHolder.numView = (TextView) view.findViewById(R.id.tv_qs_aya_num);
            }
            // ayaNum becomes a string first, since setText with an int would be read as a string
            // resource id.
            quranSearchViewHolder.numView.setText(String.valueOf(quranSearchResult.ayaNum));
            if (quranSearchViewHolder.suraNameView == null) {
                quranSearchViewHolder.suraNameView = (TextView) view.findViewById(R.id.tv_qs_sura_name);
            }
            quranSearchViewHolder.suraNameView.setText(quranSearchResult.sura);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuranSearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quran_search, parent, false));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Throws NullPointerException here if recyclerView is null.
        this.recyclerView.getClass();
        // Taken from the RecyclerView when tapped, so the value reflects the row's current place.
        int position = this.recyclerView.getChildAdapterPosition(view);
        Log.d("QuranSearchAdapter_Log", "clickedPosition: " + position);
        ItemClickListener itemClickListener = this.listener;
        // Without a listener, the tap is only logged.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }
}
