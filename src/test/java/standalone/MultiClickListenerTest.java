/*
 * Tests check MultiClickListener, which chooses its action by the kind number given with its
 * target. Kind 0 dismisses a dialog, kind 2 empties a search field, kind 3 refreshes a holder, and
 * kind 4 toggles password masking. onClick is called with a null view, so these kinds act only on
 * the target. refreshed counts refreshState calls from overridden holders.
 */
package standalone;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import app.handlers.MultiClickListener;
import app.textfield.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiClickListenerTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final EditText editText = new EditText(activity);
    int refreshed;

    @Test
    public void kind0DismissesTheDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.show();
        // Kind 0 closes the dialog it was given.
        new MultiClickListener(dialog, 0).onClick(null);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void kind2ClearsTheSearchFieldAndRefreshesIt() {
        editText.setText("fajr");
        // refreshState is overridden to count, so the test can check that clearing also refreshes
        // exactly once.
        new MultiClickListener(new SearchField(editText) {
            public void refreshState() { refreshed++; }
        }, 2).onClick(null);
        assertEquals("", editText.getText().toString());
        assertEquals(1, refreshed);
    }

    @Test
    public void kind3Refreshes() {
        // RefreshableHolder takes a lambda here, so its only abstract method is refreshState.
        new MultiClickListener((RefreshableHolder) () -> refreshed++, 3).onClick(null);
        assertEquals(1, refreshed);
    }

    @Test
    public void kind4TogglesMaskingAndKeepsTheCursor() {
        editText.setText("secret");
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The cursor sits at 2 before toggling; the test expects it still there after masking is
        // turned off and on again.
        editText.setSelection(2);
        MultiClickListener toggle = new MultiClickListener(new PasswordToggleHolder(editText) {
            public void refreshState() { refreshed++; }
        }, 4);
        toggle.onClick(null);
        assertNull(editText.getTransformationMethod());
        toggle.onClick(null);
        assertSame(PasswordTransformationMethod.getInstance(), editText.getTransformationMethod());
        assertEquals(2, editText.getSelectionEnd());
        // One refresh per click.
        assertEquals(2, refreshed);
    }
}
