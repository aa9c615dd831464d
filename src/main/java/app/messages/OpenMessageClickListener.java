package app.messages;

import android.content.Intent;
import android.view.View;

import com.lanrera.quran.azkar.laqrasaille.activi.activitymsg;

/**
 * Opens the message list for the tapped section.
 */
public final class OpenMessageClickListener
        implements View.OnClickListener
{
    public final SectionViewHolder holder;

    public OpenMessageClickListener( final SectionViewHolder holder )
    {
        this.holder = holder;
    }

    @Override
    public void onClick( View view )
    {

        Intent intent = new Intent( holder.adapter.context , activitymsg.class );
        // The part number is the holder's position plus one; 0 gives part 1. It is stored on the
        // adapter as well as sent.
        holder.adapter.part = holder.getAdapterPosition() + 1;
        intent.putExtra( "part" , holder.adapter.part );


        holder.adapter.context.startActivity( intent );
    }
}
