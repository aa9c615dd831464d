package app.messages;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Copies the tapped message text to the system clipboard and confirms with a short toast.
 */
public final class CopyMessageClickListener
        implements View.OnClickListener
{
    public final MessageViewHolder holder;

    public CopyMessageClickListener( MessageViewHolder holder )
    {
        this.holder = holder;
    }

    @Override
    public void onClick( View v )
    {
        ClipboardManager clipboard = (ClipboardManager)holder.adapter.context.
                getSystemService( Context.CLIPBOARD_SERVICE );

        // The entry at the row's index must be a CharSequence or the cast throws. The label only
        // describes the clip; just the text is pasted.
        ClipData clip = ClipData.newPlainText( "text label" , (CharSequence)holder.adapter.messages.get( holder.getAdapterPosition() ) );
        clipboard.setPrimaryClip( clip );
        Toast.makeText( holder.adapter.context , "تم نسخ الرساله" , Toast.LENGTH_SHORT ).show();
            }
        }
