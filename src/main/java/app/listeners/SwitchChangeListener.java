package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.handlers.SettingsListAdapter;
import app.prefs.AppPrefs;

/**
 * The language switch of Sellings: keeps the choice in AppPrefs.languageSelect and saves it as
 * "LanguageSelect" in "MyPrefs3". The selector is accepted but never stored.
 */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsListAdapter adapter;

    public SwitchChangeListener(SettingsListAdapter adapter, int selector) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPrefs.languageSelect = isChecked ? 1 : 0;
        SharedPreferences.Editor editor = adapter.source.getApplicationContext().getSharedPreferences("MyPrefs3", Context.MODE_PRIVATE).edit();
        editor.putInt("LanguageSelect", AppPrefs.languageSelect);
        editor.commit();
    }
}
