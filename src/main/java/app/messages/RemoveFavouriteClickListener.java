package app.messages;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import app.database.DatabaseHelper;

import java.io.IOException;

/**
 * Clears the favourite flag of the tapped message in the database and drops it from the favourites
 * list.
 */
public final class RemoveFavouriteClickListener
        implements View.OnClickListener
{
    public final FavouriteViewHolder holder;

    public RemoveFavouriteClickListener( final FavouriteViewHolder holder )
    {
        this.holder = holder;
    }

    @Override
    public void onClick( View view )
    {
        try
                    {
                        // A new helper is built on every tap and kept on the adapter. If
                        // construction throws IOException, the helper already there is used.
                        holder.adapter.database = new DatabaseHelper( holder.adapter.context );
                    }
                    catch ( IOException e )
                    {
                        e.printStackTrace();
                    }
                    SQLiteDatabase db = holder.adapter.database.getWritableDatabase();
                    // Rows are matched by message text, so every row with identical text is
                    // unmarked. This must run before the removal, since both read the row's index.
                    db.execSQL( "UPDATE MESSAGES SET FAV=0 " +
                            "  WHERE MESSAGE=?" , new Object[]{ (String)holder.adapter.messages.get( holder.getAdapterPosition() ) } );
                    // The next tap builds a new helper, so this one is closed now.
                    holder.adapter.database.close();
                    holder.adapter.messages.remove( holder.getAdapterPosition() );
                    // refresh the list after the removal
                    holder.adapter.notifyDataSetChanged();
                    Toast.makeText( holder.adapter.context , "تم الحذف من المفضلة" , Toast.LENGTH_SHORT ).show();
        }
}
