/*
 * Lists one part's messages in a RecyclerView and sets each row's favourite icon from a parallel
 * list of flags. messages and favourites are read at the same index, so favourites needs an entry
 * at every position below messages.size(). The part number is kept so EditSectionClickListener can
 * send it on. Each row is inflated from item_message and wrapped in a MessageViewHolder.
 */
package app.messages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseHelper;

import com.lanrera.quran.azkar.R;

import java.util.ArrayList;

public final class MessageAdapter
        extends RecyclerView.Adapter
{
    public final int part;
    public final ArrayList messages;
    public final Context context;
    public DatabaseHelper database;
    /**
     * One flag string per message, "0" or "1", at the same index as in messages.
     */
    public final ArrayList favourites;

    public MessageAdapter( Context context , ArrayList message , ArrayList favourites_arrayList , int part )
    {
        this.messages = message;
        this.context = context;
        this.favourites = favourites_arrayList;
        this.part = part;
    }

    // view type of an item
    @Override
    public final int getItemViewType( int position )
    {
        // All rows share one layout, so a single view type is enough.
        return 0;
    }

    // creates the view holder for one message row
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent , int viewType )
    {
        View message = LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_message , parent , false );
        return new MessageViewHolder( this , message );
    }

    // binds a message and its favourite state to the row
    @Override
    public final void onBindViewHolder( final RecyclerView.ViewHolder holder , final int position )
    {
        MessageViewHolder messageViewHolder = (MessageViewHolder)holder;
        final CharSequence mess = (CharSequence)messages.get( position );
        messageViewHolder.messageText.setText( mess );

        // matches() needs the whole string to fit the pattern, so "0" gives the unmarked icon and
        // "1" the marked one; any other value leaves whatever icon the recycled row last showed.
        if ( ((String)favourites.get( position )).matches( "0" ) )
        {
            messageViewHolder.favouriteButton.setImageResource( R.drawable.fov );
        }
        else if ( ((String)favourites.get( position )).matches( "1" ) )
        {
            messageViewHolder.favouriteButton.setImageResource( R.drawable.fov_set );
        }
    }


    // item count
    @Override
    public final int getItemCount()
    {
        return messages.size();
    }
}
