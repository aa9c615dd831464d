/*
 * Shares the tapped message's text from a part's list to WhatsApp as plain text; if no activity
 * handles the send, a short toast is shown instead.
 */
package app.messages;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public final class ShareWhatsAppClickListener
        implements View.OnClickListener
{
    public final MessageViewHolder holder;

    public ShareWhatsAppClickListener( MessageViewHolder holder )
    {
        this.holder = holder;
    }

    @Override
    public void onClick( View view )
    {
        Intent intent = new Intent( Intent.ACTION_SEND );
                intent.setType( "text/plain" );
                // Pinning the package means only that app can take the intent, so when it is
                // missing startActivity throws and the catch below runs.
                intent.setPackage( "com.whatsapp" );
                // getAdapterPosition() is read when the button is tapped, so the text sent belongs
                // to the row as it stands now.
                intent.putExtra( Intent.EXTRA_TEXT , (String)holder.adapter.messages.get( holder.getAdapterPosition() ) );
                try
                {
                    holder.adapter.context.startActivity( intent );
                }
                catch ( ActivityNotFoundException e )
                {
                    Toast.makeText( holder.adapter.context , "ل يوجد تطبيق واتس اب " , Toast.LENGTH_SHORT ).show();
                }
            }
        }
