package app.messages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrera.quran.azkar.R;

/**
 * Adapter over the sections: each row shows a section's title and its number of messages.
 */
public final class SectionAdapter
        extends RecyclerView.Adapter
{
    public final Context context;
    public final String[] sections;
    public final int[] sizes;
    public int part;

    public SectionAdapter( Context context , String[] sections , int[] sizes )
    {
        this.context = context;
        this.sections = sections;
        this.sizes = sizes;
    }

    // creates the view holder for one section row
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent , int viewType )
    {
        View section = LayoutInflater.from( context ).inflate( R.layout.item_section , parent , false );
        return new SectionViewHolder( this , section );
    }

    // binds a section's title and message count to the row
    @Override
    public final void onBindViewHolder( final RecyclerView.ViewHolder holder , final int position )
    {
        SectionViewHolder sectionViewHolder = (SectionViewHolder)holder;
        sectionViewHolder.titleText.setText( sections[position] );
        sectionViewHolder.sizeText.setText( String.valueOf( sizes[position] ) );
    }

    // item count
    @Override
    public final int getItemCount()
    {
        return sections.length;
    }
}
