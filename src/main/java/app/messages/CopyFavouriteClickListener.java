package app.messages;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Copies the tapped favourite's text to the clipboard and confirms with a toast.
 */
public final class CopyFavouriteClickListener
        implements View.OnClickListener
{
    public final FavouriteViewHolder holder;

    public CopyFavouriteClickListener( final FavouriteViewHolder holder )
    {
        this.holder = holder;
    }

    @Override
    public void onClick( View v )
    {
        ClipboardManager clipboard = (ClipboardManager)holder.adapter.context.
                getSystemService( Context.CLIPBOARD_SERVICE );


        // The entry at the row's index must be a CharSequence or the cast throws. The label is clip
        // metadata; only the text is pasted.
        ClipData clip = ClipData.newPlainText( "text label" , (CharSequence)holder.adapter.messages.get( holder.getAdapterPosition() ) );
        clipboard.setPrimaryClip( clip );
        Toast.makeText( holder.adapter.context , "تم نسخ الرساله" , Toast.LENGTH_SHORT ).show();
            }
        }
