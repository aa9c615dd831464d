package base;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner rows of plain strings. The adapter keeps its own copy of the list.
 */
public class StringSpinnerAdapter extends ArrayAdapter<String> {
    public StringSpinnerAdapter(Context context, List<String> items) {
        super(context, android.R.layout.simple_spinner_item, new ArrayList<>(items));
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    public void setItems(List<String> items) {
        clear();
        addAll(items);
    }
}
