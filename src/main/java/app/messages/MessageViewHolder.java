/*
 * Holds one message row of a part's list and connects its five tappable views to listeners. The
 * text opens the edit screen, and the favourite, copy, WhatsApp and share buttons each get their
 * own listener. The font is read from assets each time a holder is constructed.
 */
package app.messages;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrera.quran.azkar.R;

/**
 * Row holder for one part's messages. Each listener keeps this holder and reads its adapter and
 * getAdapterPosition() value at tap time.
 */
public final class MessageViewHolder
        extends RecyclerView.ViewHolder
{
    public final TextView messageText;
    public final ImageView favouriteButton;
    public final MessageAdapter adapter;

    public MessageViewHolder( MessageAdapter adapter , View itemView )
    {
        super( itemView );
        this.adapter = adapter;
        messageText = itemView.findViewById( R.id.mess );
        ImageView copyButton = itemView.findViewById( R.id.copy );
        ImageView whatsAppButton = itemView.findViewById( R.id.whats );
        ImageView shareButton = itemView.findViewById( R.id.share );
        // favouriteButton is a field so the adapter can set its icon when binding; the other
        // buttons are needed only here.
        favouriteButton = itemView.findViewById( R.id.fovarate );

        Typeface font = Typeface.createFromAsset( adapter.context.getAssets() , "the_sans.otf" );
        messageText.setTypeface( font );

        // Tapping the text itself, not a button, opens this row's message for editing.
        messageText.setOnClickListener( new EditSectionClickListener( this ) );
        favouriteButton.setOnClickListener( new AddFavouriteClickListener( this ) );
        copyButton.setOnClickListener( new CopyMessageClickListener( this ) );
        whatsAppButton.setOnClickListener( new ShareWhatsAppClickListener( this ) );
        shareButton.setOnClickListener( new ShareMessageClickListener( this ) );
    }
}
