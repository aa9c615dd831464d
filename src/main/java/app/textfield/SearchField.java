package app.textfield;

import android.widget.EditText;

/**
 * A search field whose clear action empties editText; refreshState then shows its new state.
 */
public abstract class SearchField {
    public final EditText editText;

    public SearchField(EditText editText) {
        this.editText = editText;
    }

    public abstract void refreshState();
}
