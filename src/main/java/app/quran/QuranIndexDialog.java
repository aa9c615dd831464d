/*
 * Shows the dialog's items list through a CategoryAdapter on a dialog with a transparent window
 * background. On a tap, it hands the tapped MenuItem2's id to onClickListener as the which
 * argument.
 */
package app.quran;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ItemClickListener;
import app.menu.MenuItem2;

import com.lanrera.quran.azkar.R;

import java.util.ArrayList;
import java.util.List;

public class QuranIndexDialog extends Dialog implements ItemClickListener {

    public CategoryAdapter adapter;

    /**
     * The adapter receives this same list object in onCreate, so the list must be filled, or
     * changed and then notified, through this reference; assigning a new list would not reach the
     * adapter.
     */
    public List items;

    public DialogInterface.OnClickListener onClickListener;

    public QuranIndexDialog(Context context) {
        super(context);
        this.items = new ArrayList();
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.content_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent)));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rec_dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        CategoryAdapter categoryAdapter = new CategoryAdapter(this.items, recyclerView);
        this.adapter = categoryAdapter;
        recyclerView.setAdapter(categoryAdapter);
        categoryAdapter.listener = this;
    }

    @Override // app.core.ItemClickListener
    public final void onItemClick(int position) {
        // Nothing happens when no onClickListener is set.
        if (this.onClickListener != null) {
            this.onClickListener.onClick(this, ((MenuItem2) this.items.get(position)).id);
        }
    }
}
