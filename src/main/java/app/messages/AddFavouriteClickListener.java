package app.messages;

import android.content.ContentValues;
import android.view.View;

import app.database.DatabaseHelper;

import com.lanrera.quran.azkar.R;

import java.io.IOException;

/**
 * Marks the tapped message as a favourite, or unmarks it when it already is one: the stored FAV
 * flag, the adapter's flag list and the icon.
 */
public final class AddFavouriteClickListener
        implements View.OnClickListener
{
    public final MessageViewHolder holder;

    public AddFavouriteClickListener( MessageViewHolder holder )
    {
        this.holder = holder;
    }

    @Override
    public void onClick( View view )
    {
        try
        {
            holder.adapter.database = new DatabaseHelper( holder.adapter.context );
        }
        catch ( IOException e )
        {
            e.printStackTrace();
        }
        int position = holder.getAdapterPosition();
        String fav = ((String)holder.adapter.favourites.get( position )).matches( "1" ) ? "0" : "1";
        ContentValues values = new ContentValues();
        values.put( "FAV" , fav );
        holder.adapter.database.getWritableDatabase().update( "MESSAGES" , values , "MESSAGE=?" ,
                new String[]{ (String)holder.adapter.messages.get( position ) } );
        holder.adapter.favourites.set( position , fav );
        holder.favouriteButton.setImageResource( fav.matches( "1" ) ? R.drawable.fov_set : R.drawable.fov );
    }
}
