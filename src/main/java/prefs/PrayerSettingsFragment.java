/*
 * Shows the prayer preferences from an XML resource and replaces two of their dialogs. The time
 * zone key opens a single-choice list built from a RecitesAdapter whose items are read as a string
 * array. Each SeekBarPreference opens a SeekBarDialog. The time zone summary mirrors the stored
 * zone: it is set at creation and again after each pick. onClick relies on onPreferenceTreeClick
 * having set timeZones first, because it indexes that same adapter's items.
 */
package prefs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.preference.Preference;
import androidx.preference.PreferenceDialogFragmentCompat;
import androidx.preference.PreferenceFragmentCompat;

import com.lanrera.quran.azkar.R;
import com.lanrera.quran.azkar.lqsalatukt.preferences.SeekBarPreference;

import java.util.Arrays;
import java.util.TimeZone;

import app.handlers.RecitesAdapter;

/**
 * Prayer settings: the time zone (every zone with its GMT offset), the calculation method and a
 * minute offset per prayer.
 */
public class PrayerSettingsFragment extends PreferenceFragmentCompat implements DialogInterface.OnClickListener {
    /**
     * ActivityHelper.nextPrayerTime reads the same key string, so the zone stored here decides the
     * calendar in which the prayer times are computed.
     */
    public static final String TIMEZONE = "com.test.quran22.muslimin.PREF_TIMEZONE";

    /**
     * A new adapter is made on each time zone click and read again in onClick, so its items must
     * stay in the same order between showing the list and the pick.
     */
    public RecitesAdapter timeZones;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.prayer_settings, rootKey);
        // With no stored zone the summary shows the device's default zone ID, and
        // onPreferenceTreeClick later looks that text up to check a row.
        findPreference(TIMEZONE).setSummary(getPreferenceManager().getSharedPreferences()
                .getString(TIMEZONE, TimeZone.getDefault().getID()));
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        if (!TIMEZONE.equals(preference.getKey())) {
            return super.onPreferenceTreeClick(preference);
        }
        timeZones = new RecitesAdapter();
        // indexOf gives -1 when the summary matches no item, and a single-choice list given -1
        // shows no row checked.
        int checked = Arrays.asList((String[]) timeZones.items).indexOf(preference.getSummary().toString());
        new AlertDialog.Builder(getActivity()).setTitle(preference.getTitle())
                .setSingleChoiceItems(timeZones, checked, this).show();
        return true;
    }

    /**
     * A time zone row was picked; the adapter gives no items, so the position finds the zone.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        String zone = ((String[]) timeZones.items)[which];
        // apply writes in the background, so the summary is set from the picked value rather than
        // read back from the preferences.
        getPreferenceManager().getSharedPreferences().edit().putString(TIMEZONE, zone).apply();
        findPreference(TIMEZONE).setSummary(zone);
        dialog.dismiss();
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        if (!(preference instanceof SeekBarPreference)) {
            super.onDisplayPreferenceDialog(preference);
            return;
        }
        // The key goes into the arguments bundle and this fragment becomes the target, and
        // getPreference in the dialog finds the preference through the two of them.
        SeekBarDialog dialog = new SeekBarDialog();
        Bundle args = new Bundle();
        args.putString("key", preference.getKey());
        dialog.setArguments(args);
        dialog.setTargetFragment(this, 0);
        dialog.show(getParentFragmentManager(), null);
    }

    /**
     * The SeekBarPreference's dialog: a seek bar from 0 to its maximum; OK stores the position.
     */
    public static class SeekBarDialog extends PreferenceDialogFragmentCompat {
        public SeekBar seekBar;

        @Override
        protected View onCreateDialogView(Context context) {
            SeekBarPreference preference = (SeekBarPreference) getPreference();
            seekBar = new SeekBar(context);
            // The bar runs from 0 to the preference's maxValue and starts at its current progress.
            seekBar.setMax(preference.maxValue);
            seekBar.setProgress(preference.progress);
            return seekBar;
        }

        @Override
        public void onDialogClosed(boolean positiveResult) {
            // Cancel or dismissal leaves both the field and the stored int unchanged. OK writes
            // the position under the preference's own key; for an offset key, 35 becomes +5
            // minutes in ActivityHelper.prayerTimes.
            if (positiveResult) {
                SeekBarPreference preference = (SeekBarPreference) getPreference();
                preference.progress = seekBar.getProgress();
                preference.getSharedPreferences().edit().putInt(preference.getKey(), preference.progress).apply();
            }
        }
    }
}
