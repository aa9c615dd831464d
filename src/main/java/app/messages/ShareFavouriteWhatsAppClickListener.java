/*
 * Sends the tapped favourite's text to WhatsApp as a plain-text share, and shows a short toast if
 * no activity can take it.
 */
package app.messages;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public final class ShareFavouriteWhatsAppClickListener
        implements View.OnClickListener
{
    public final FavouriteViewHolder holder;

    public ShareFavouriteWhatsAppClickListener( final FavouriteViewHolder holder )
    {
        this.holder = holder;
    }

    @Override
    public void onClick( View v )
    {
        Intent shareIntent = new Intent( Intent.ACTION_SEND );
            shareIntent.setType( "text/plain" );
            // Naming the package means only that app may handle the intent, so if it is not
            // installed startActivity throws ActivityNotFoundException instead of showing a
            // chooser.
            shareIntent.setPackage( "com.whatsapp" );
            // The entry must be a String or the cast throws, and its index is read when the button
            // is tapped.
            shareIntent.putExtra( Intent.EXTRA_TEXT , (String)holder.adapter.messages.get( holder.getAdapterPosition() ) );
            try
            {
                holder.adapter.context.startActivity( shareIntent );
            }
            catch ( ActivityNotFoundException e )
            {
                Toast.makeText( holder.adapter.context , "ل يوجد تطبيق " , Toast.LENGTH_SHORT ).show();
            }
        }
    }
