/*
 * Lists QuranIndex rows in a RecyclerView using item_quran_index rows that show id, sura, numAyat
 * and suraType, and turns taps into adapter positions for an optional ItemClickListener. Each
 * bound row gets this adapter as its click listener, and onClick asks the RecyclerView which
 * position the tapped row holds before forwarding it. Text views are found once per
 * QuranIndexViewHolder and cached on it.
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

import java.util.ArrayList;
import java.util.List;

public class QuranIndexAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public final List items;
    public final RecyclerView recyclerView;

    public ItemClickListener listener;

    /**
     * Keeps the given list itself, so later changes to it show up after a notify call.
     */
    public QuranIndexAdapter(ArrayList arrayList, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.items = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List list = this.items;
        // A null list counts as zero rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // One row type only; onCreateViewHolder never reads viewType.
        return 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        if (holder instanceof QuranIndexViewHolder) {
            QuranIndexViewHolder quranIndexViewHolder = (QuranIndexViewHolder) holder;
            QuranIndex quranIndex = (QuranIndex) this.items.get(adapterPosition);
            View view = quranIndexViewHolder.itemView;
            view.setOnClickListener(this);
            if (quranIndexViewHolder.numView == null) {
                quranIndexViewHolder.numView = (TextView) view.findViewById(R.id.tv_quran_index_num);
            }
            // The id is turned into a string first, since TextView.setText with an int would look
            // it up as a string resource.
            quranIndexViewHolder.numView.setText(String.valueOf(quranIndex.id));
            if (quranIndexViewHolder.nameView == null) {
                quranIndexViewHolder.nameView = (TextView) view.findViewById(R.id.tv_quran_index_name);
            }
            quranIndexViewHolder.nameView.setText(quranIndex.sura);
            if (quranIndexViewHolder.ayatView == null) {
                quranIndexViewHolder.ayatView = (TextView) view.findViewById(R.id.tv_quran_index_ayat);
            }
            quranIndexViewHolder.ayatView.setText(quranIndex.numAyat);
            if (quranIndexViewHolder.typeView == null) {
                quranIndexViewHolder.typeView = (TextView) view.findViewById(R.id.tv_quran_index_type);
            }
            quranIndexViewHolder.typeView.setText(quranIndex.suraType);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuranIndexViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quran_index, parent, false));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Throws NullPointerException here if recyclerView is null.
        this.recyclerView.getClass();
        // The position is read at tap time from the RecyclerView, so a recycled row reports where
        // it sits now.
        int position = this.recyclerView.getChildAdapterPosition(view);
        Log.d("QuranIndexAdapter_Log", "clickedPosition: " + position);
        ItemClickListener itemClickListener = this.listener;
        // With no listener set, the tap is only logged.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }
}
