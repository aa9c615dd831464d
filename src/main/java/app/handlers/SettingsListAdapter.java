/*
 * Adapter for two screens chosen by mode: 0 lists the Adkar_det entries as ZikrItem rows with
 * three texts in the host's font, and any other value lists the Sellings items as SettingItem
 * rows. Counts come straight from the host's lists on each call, and every getView inflates a new
 * row.
 */
package app.handlers;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.lanrera.quran.azkar.Adkar_det;
import com.lanrera.quran.azkar.R;
import com.lanrera.quran.azkar.Sellings;
import app.listeners.SwitchChangeListener;
import app.prefs.AppPrefs;
import androidx.appcompat.app.AppCompatActivity;

public final class SettingsListAdapter extends BaseAdapter {
    public final int mode;
    public final AppCompatActivity source;

    public SettingsListAdapter(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.source = host;
    }

    @Override
    public final int getCount() {
        return switch (mode) {
            case 0 -> ((Adkar_det) source).entries.size();
            default -> ((Sellings) source).items.size();
        };
    }

    @Override
    public final Object getItem(int i) {
        // Returns null for every row; the row data is read from the host lists inside getView.
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return switch (mode) {
            case 0 -> i;
            default -> i;
        };
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        switch (mode) {
            case 0 -> {
                Adkar_det host = (Adkar_det) source;
                view = host.getLayoutInflater().inflate(R.layout.sabah_item, null);

                // Binding writes the row into host.currentItem, so that shared field holds
                // whichever row was drawn last, not a selected one.
                host.currentItem = (ZikrItem) host.entries.get(i);

                TextView txt_entry = view.findViewById(R.id.first_name);
                TextView txt_counter = view.findViewById(R.id.contentname);
                TextView txt_and = view.findViewById(R.id.andname);
                txt_entry.setText(host.currentItem.firstName);
                txt_counter.setText(host.currentItem.contentName);
                txt_and.setText(host.currentItem.andName);

                Typeface arabicFont = host.font;
                txt_entry.setTypeface(arabicFont);
                txt_counter.setTypeface(arabicFont);
                txt_and.setTypeface(arabicFont);
            }
            default -> {
                Sellings host = (Sellings) source;
                LayoutInflater inflater = host.getLayoutInflater();
                // The item is cast to SettingItem, so Sellings.items must hold only that type.
                SettingItem entry = (SettingItem) host.items.get(i);

                // Bind entry item to TextView (entry items list)

                if (i == 20) {
                    // Position 20 is the one switch row: it is checked when languageSelect is 1
                    // and reports changes through SwitchChangeListener with selector 3; its
                    // SettingItem is fetched but not shown.
                    view = inflater.inflate(R.layout.setting_item_alert, null);
                    Switch sw = view.findViewById(R.id.switch1);
                    sw.setChecked(AppPrefs.languageSelect == 1);
                    sw.setOnCheckedChangeListener(new SwitchChangeListener(this, 3));
                } else {
                    // Other rows show the item's key as text and use its value as a drawable
                    // resource id.
                    view = inflater.inflate(R.layout.settingitem, null);
                    ((TextView) view.findViewById(R.id.textView)).setText(entry.key);
                    ((ImageView) view.findViewById(R.id.imgchannel)).setImageResource(entry.value);
                }
            }
        }
        return view;
    }
}
