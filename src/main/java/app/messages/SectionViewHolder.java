/*
 * Holds one section row, with a title and a size label in the same asset font. Tapping the title
 * opens that section's messages, whose part number comes from the row's position.
 */
package app.messages;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrera.quran.azkar.R;

public final class SectionViewHolder
        extends RecyclerView.ViewHolder
{
    public final TextView titleText;
    public final TextView sizeText;
    public final SectionAdapter adapter;

    public SectionViewHolder( SectionAdapter adapter , View itemView )
    {
        super( itemView );
        this.adapter = adapter;
        titleText = itemView.findViewById( R.id.textView );
        sizeText = itemView.findViewById( R.id.size_message );
        Typeface size_Typeface = Typeface.createFromAsset( adapter.context.getAssets() , "the_sans.otf" );
        // Each view gets its own Typeface, read from the same asset file.
        Typeface title_Typeface = Typeface.createFromAsset( adapter.context.getAssets() , "the_sans.otf" );
        sizeText.setTypeface( size_Typeface );
        titleText.setTypeface( title_Typeface );
        // Only the title takes taps; the size label has no listener.
        titleText.setOnClickListener( new OpenMessageClickListener( this ) );
    }
}
