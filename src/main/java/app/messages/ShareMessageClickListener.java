/*
 * On a tap, takes the message at the MessageViewHolder's current adapter position from the
 * adapter's messages list and offers it as plain text through a chooser.
 */
package app.messages;

import android.content.Intent;
import android.view.View;

/**
 * Offers the tapped message's text to other apps through the share chooser.
 */
public final class ShareMessageClickListener
        implements View.OnClickListener
{
    public final MessageViewHolder holder;

    public ShareMessageClickListener( MessageViewHolder holder )
    {
        this.holder = holder;
    }

    @Override
    public void onClick( View view )
    {
        Intent intent = new Intent( Intent.ACTION_SEND );
        intent.setType( "text/plain" );
        // The position is read when the click happens, not when the row was bound.
        intent.putExtra( Intent.EXTRA_TEXT , (String)holder.adapter.messages.get( holder.getAdapterPosition() ) );
        holder.adapter.context.startActivity( Intent.createChooser( intent , "مشاركة الرسالة" ) );
    }
}
