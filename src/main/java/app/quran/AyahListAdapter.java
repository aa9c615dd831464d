package app.quran;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrera.quran.azkar.R;

import java.util.List;

/**
 * Rows of an aya's number and its text (QuranSearchResult ayaNum and aya), as the tafsir, e3rab
 * and m3ani getters of DatabaseManager return them.
 */
public class AyahListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;

    /**
     * The rows take no taps, so the RecyclerView is not kept.
     */
    public AyahListAdapter(List items, RecyclerView recyclerView) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ayah, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuranSearchResult ayah = (QuranSearchResult) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_ayah_num)).setText(String.valueOf(ayah.ayaNum));
        ((TextView) holder.itemView.findViewById(R.id.tv_ayah_text)).setText(ayah.aya);
    }
}
