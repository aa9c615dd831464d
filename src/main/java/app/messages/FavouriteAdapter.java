/*
 * Shows the favourite messages in a RecyclerView list. Each row is inflated from item_message,
 * wrapped in a FavouriteViewHolder whose listeners act on that row, and filled with the message at
 * its position. The messages field refers to the list passed in, and those listeners read from it
 * and remove entries from it.
 */
package app.messages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseHelper;

import com.lanrera.quran.azkar.R;

import java.util.ArrayList;

public final class FavouriteAdapter
        extends RecyclerView.Adapter
{
    public DatabaseHelper database;
    /**
     * Each entry is cast to CharSequence when bound, and its size is the row count.
     */
    public final ArrayList messages;
    public View itemView;
    /**
     * The activity passed in, used by the holders for inflating rows, loading assets and starting
     * activities.
     */
    public final Context context;

    public FavouriteAdapter( FragmentActivity activity , ArrayList favourite_messages )
    {
        this.messages = favourite_messages;
        this.context = activity;

    }

    // creates the view holder for one favourite row
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent , int viewType )
    {

        // Holds only the most recently inflated row; each call replaces it.
        itemView = LayoutInflater.from( context ).inflate( R.layout.item_message , parent , false );

        FavouriteViewHolder favouriteViewHolder = new FavouriteViewHolder( this , itemView );
        return favouriteViewHolder;
    }

    // binds a favourite message to the row
    @Override
    public final void onBindViewHolder( final RecyclerView.ViewHolder holder , final int position )
    {
        FavouriteViewHolder favouriteViewHolder = (FavouriteViewHolder)holder;
        final CharSequence mess = (CharSequence)messages.get( position );

        favouriteViewHolder.messageText.setText( mess );
        // Every row in this list is a favourite, so the icon is always set to the marked state.
        favouriteViewHolder.favouriteButton.setImageResource( R.drawable.fov_set );


    }


    // item count
    @Override
    public final int getItemCount()
    {
        return messages.size();
    }
}
