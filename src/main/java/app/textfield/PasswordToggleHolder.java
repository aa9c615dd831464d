package app.textfield;

import android.widget.EditText;

/**
 * A password field whose toggle switches editText between masked and plain text; refreshState
 * then shows the new state.
 */
public abstract class PasswordToggleHolder {
    public final EditText editText;

    public PasswordToggleHolder(EditText editText) {
        this.editText = editText;
    }

    public abstract void refreshState();
}
