/*
 * Holds one favourite row's views and wires its four buttons: favourite removes the entry, copy
 * puts its text on the clipboard, and the WhatsApp and share buttons get their own listeners. Each
 * listener keeps this holder and reaches the adapter's list and context through it, so no listener
 * needs its own copy of the data.
 */
package app.messages;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrera.quran.azkar.R;

public final class FavouriteViewHolder
        extends RecyclerView.ViewHolder
{
    public final TextView messageText;
    public final ImageView favouriteButton;
    public final FavouriteAdapter adapter;

    public FavouriteViewHolder( FavouriteAdapter adapter_favourite_fragment , View itemView )
    {
        super( itemView );
        this.adapter = adapter_favourite_fragment;
        messageText = itemView.findViewById( R.id.mess );
        // The font is read from the app's assets every time a holder is built.
        Typeface font = Typeface.createFromAsset( adapter.context.getAssets() , "the_sans.otf" );
        messageText.setTypeface( font );
        ImageView copy_message = itemView.findViewById( R.id.copy );
        ImageView whatsApp_button = itemView.findViewById( R.id.whats );
        ImageView shareApp_button = itemView.findViewById( R.id.share );
        // Kept as a field because onBindViewHolder sets its icon; the other buttons are needed
        // only here to attach listeners.
        favouriteButton = itemView.findViewById( R.id.fovarate );
        // Copy, WhatsApp and share reuse this holder, and each reads its adapter's messages at
        // index getAdapterPosition().
        favouriteButton.setOnClickListener( new RemoveFavouriteClickListener( this ) );
        copy_message.setOnClickListener( new CopyFavouriteClickListener( this ) );
        whatsApp_button.setOnClickListener( new ShareFavouriteWhatsAppClickListener( this ) );
        shareApp_button.setOnClickListener( new ShareFavouriteClickListener( this ) );
    }
}
