package common;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lanrera.quran.azkar.R;

import java.util.ArrayList;

import app.core.SearchFilter;
import base.HostActivity;

/**
 * A screen that lists items loaded off the main thread. Subclasses build their adapter on
 * {@link #items} in onCreate; once onCreate has returned, loadItems runs on a worker thread and
 * showItems receives a copy of the result on the main thread. A search box with the id et_search
 * narrows the shown items to those whose matches accepts the typed text.
 */
public abstract class ItemListActivity extends HostActivity {
    public ArrayList items = new ArrayList();
    /**
     * Everything loadItems returned; the search filters this list.
     */
    public ArrayList loadedItems = new ArrayList();

    public abstract ArrayList loadItems();

    public abstract void showItems(ArrayList list);

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        EditText searchBox = findViewById(R.id.et_search);
        if (searchBox != null) {
            searchBox.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    showItems(filter(s.toString()));
                }
            });
        }
        new Thread(() -> {
            ArrayList loaded = loadItems();
            runOnUiThread(() -> {
                loadedItems = loaded;
                showItems(filter(searchBox == null ? "" : searchBox.getText().toString()));
            });
        }).start();
    }

    /**
     * A new list, never the adapter's own, so that showItems may clear its list and refill it.
     */
    public ArrayList filter(String query) {
        ArrayList shown = new ArrayList();
        for (Object item : loadedItems) {
            if (((SearchFilter) item).matches(query)) {
                shown.add(item);
            }
        }
        return shown;
    }
}
