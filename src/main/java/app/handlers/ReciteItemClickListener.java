/*
 * Handles a tap in the reciters list: it finds the entry whose name matches the tapped row's text,
 * stores its key in activity.recitesName and opens AyaList with that key. On Android 6.0 and
 * later, if either storage permission is missing, it asks for both instead and opens nothing.
 */
package app.handlers;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanrera.quran.azkar.AyaList;
import com.lanrera.quran.azkar.R;
import com.lanrera.quran.azkar.qurankarim;

import java.util.ArrayList;

public final class ReciteItemClickListener implements AdapterView.OnItemClickListener {

    public final qurankarim activity;

    public ReciteItemClickListener(qurankarim activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView titleName = view.findViewById(R.id.txtRecitesName);

        // activity.reciters must hold AyaEntry objects; only the first matching name is used, and
        // a tap with no match does nothing.
        for (AyaEntry item : (ArrayList<AyaEntry>) activity.reciters) {
            if (item.name.contentEquals(titleName.getText())) {

                // Set before the permission check, so the choice is kept even when only the
                // permission request runs.
                activity.recitesName = item.key;
                // use the right method for version below and after 6.0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED ||
                                ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED)) {
                    // Both permissions are requested together under request code 1.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                } else {
                    try {
                        // Keys of length 0 or 1 open nothing; exceptions from starting AyaList are
                        // caught and dropped.
                        if (activity.recitesName.length() > 1) {
                            Intent intent = new Intent(activity, AyaList.class);
                            intent.putExtra("RecitesName", activity.recitesName);
                            activity.startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            }
        }
    }
}
