package app.quran;

import android.view.View;
import android.widget.AdapterView;

/**
 * Narrows AdapterView selection callbacks to a single onItemIndex(position) for subclasses; the
 * view and id are dropped, and a cleared selection does nothing.
 */
public abstract class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        onItemIndex(position);
    }

    public abstract void onItemIndex(int position);

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
