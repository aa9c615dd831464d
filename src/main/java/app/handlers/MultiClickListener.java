/*
 * Shared click handler whose kind selects how the untyped target is cast and handled. The target
 * must have the type its kind expects, or the cast throws ClassCastException. Kind 0 dismisses a
 * dialog, 2 clears a search field, 3 refreshes a holder, and 4 or any other value toggles password
 * masking.
 */
package app.handlers;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.google.android.material.datepicker.n_2;

import app.textfield.PasswordToggleHolder;
import app.textfield.RefreshableHolder;
import app.textfield.SearchField;

public final class MultiClickListener implements android.view.View.OnClickListener {

    public final int kind;

    public final Object target;

    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                break;
            case 1:
                n_2 dateSelector = (n_2) target;
                dateSelector.h();
                throw null;
            case 2:
                SearchField field = (SearchField) target;
                // Without an EditText nothing happens, not even the state refresh; a null Editable
                // skips only the clear.
                if (field.editText != null) {
                    Editable editable = field.editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    field.refreshState();
                }
                break;
            case 3:
                RefreshableHolder holder = (RefreshableHolder) target;
                holder.refresh();
                break;
            case 4:
            default:
                PasswordToggleHolder toggle = (PasswordToggleHolder) target;
                if (toggle.editText != null) {
                    // The cursor position is saved before the transformation is swapped and
                    // restored after it; getSelectionEnd gives -1 when there is no cursor, so that
                    // case is skipped.
                    int selection = toggle.editText.getSelectionEnd();
                    // Masked text becomes plain; plain text, or text with any other
                    // transformation, becomes masked.
                    if (toggle.editText != null && toggle.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        toggle.editText.setTransformationMethod(null);
                    } else {
                        toggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selection >= 0) {
                        toggle.editText.setSelection(selection);
                    }
                    toggle.refreshState();
                }
                break;
        }
    }
}
