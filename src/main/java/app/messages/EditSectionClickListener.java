/*
 * Opens activity_editsection when a message row's text is tapped, sending the adapter's part
 * number and the row's current position under the "part" and "postion" keys so that screen can
 * find the message.
 */
package app.messages;

import android.content.Intent;
import android.view.View;

import com.lanrera.quran.azkar.laqrasaille.activi.activity_editsection;

public final class EditSectionClickListener
        implements View.OnClickListener
{
    public final MessageViewHolder holder;

    public EditSectionClickListener( MessageViewHolder holder )
    {
        this.holder = holder;
    }

    @Override
    public void onClick( View view )
    {
                Intent intent = new Intent( holder.adapter.context , activity_editsection.class );
                intent.putExtra( "part" , holder.adapter.part );
                // The position is read at tap time, not at bind time, so it matches where the row
                // sits in the list now.
                intent.putExtra( "postion" , holder.getAdapterPosition() );


                holder.adapter.context.startActivity( intent );
            }
        }
