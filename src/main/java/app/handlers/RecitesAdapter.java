/*
 * One list adapter serving four lists, chosen by which constructor ran: type 0 AyaList entries
 * with a clickable image and name, type 1 ResitesName names, type 2 every available time zone ID,
 * type 3 qurankarim names. items holds an ArrayList of AyaEntry for types 0, 1 and 3 and a String
 * array for type 2, and host holds the owning activity, or for type 2 a LayoutInflater made on
 * first use.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrera.quran.azkar.AyaList;
import com.lanrera.quran.azkar.R;
import com.lanrera.quran.azkar.ResitesName;
import com.lanrera.quran.azkar.qurankarim;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class RecitesAdapter extends BaseAdapter {
    public final int type;
    public Object items;
    public Object host;

    public RecitesAdapter(AyaList activity, ArrayList aya) {
        this.type = 0;
        this.host = activity;
        this.items = aya;
    }

    public RecitesAdapter(ResitesName activity, ArrayList aya) {
        this.type = 1;
        this.host = activity;
        this.items = aya;
    }

    public RecitesAdapter() {
        this.type = 2;
        // The zone IDs are read once here, so the count and the positions stay fixed for this
        // adapter.
        this.items = TimeZone.getAvailableIDs();
    }

    public RecitesAdapter (qurankarim activity, ArrayList quran) {
        this.type = 3;
        this.host = activity;
        this.items = quran;
    }

    @Override
    public final int getCount() {
        return switch (type) {
            case 0 -> ((ArrayList) items).size();
            case 1 -> ((ArrayList) items).size();
            case 2 -> ((String[]) items).length;
            default -> ((ArrayList) items).size();
        };
    }

    @Override
    public final Object getItem(int i) {
        // Returns null for every type, so the row data cannot be read back through getItem.
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return switch (type) {
            case 0 -> i;
            case 1 -> i;
            case 2 -> 0;
            default -> i;
        };
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (type) {
            case 0 -> {
                // A fresh row is inflated on every call and the recycled convertView is replaced,
                // not reused.
                convertView = ((AyaList) host).getLayoutInflater().inflate(R.layout.single_rowayalist, null);
                TextView name = convertView.findViewById(R.id.textView1);
                TextView describe = convertView.findViewById(R.id.textView2);
                ImageView image = convertView.findViewById(R.id.imageView);
                name.setTypeface(((AyaList) host).firstFont);
                describe.setTypeface(((AyaList) host).secondFont);
                AyaEntry aya = ((ArrayList<AyaEntry>) items).get(position);

                // Image and name share the same entry, so tapping either one opens the same
                // recitation.
                image.setOnClickListener(new OpenRecitationListener(this, aya));
                name.setOnClickListener(new OpenRecitationTextListener(this, aya));

                name.setText(aya.name);
                describe.setText(aya.subtitle);
            }
            case 1 -> {

                convertView = ((ResitesName) host).getLayoutInflater().inflate(R.layout.recites_ticket, null);
                TextView title = convertView.findViewById(R.id.txtRecitesName);
                title.setTypeface(((ResitesName) host).font);
                AyaEntry aya = ((ArrayList<AyaEntry>) items).get(position);
                title.setText(aya.name);
            }
            case 2 -> {
                // The null check creates the inflater once from the parent's context and keeps it
                // in host for later rows.
                if (null == host)
                    host = LayoutInflater.from(parent.getContext());

                convertView = ((LayoutInflater) host).inflate(android.R.layout.select_dialog_singlechoice, null);

                TextView tv = convertView.findViewById(android.R.id.text1);

                TimeZone timeZone = TimeZone.getTimeZone(((String[]) items)[position]);

                // toHours truncates toward zero and minutes takes the absolute remainder: a raw
                // offset of -3h30m gives hours -3 and minutes |-210 - (-180)| = 30, shown as "(GMT
                // -3:30)"; +5h30m gives "(GMT +5:30)"; zero gives "(GMT 0:00)" because only
                // positive hours get the plus sign. The raw offset leaves out daylight saving.
                long hours = TimeUnit.MILLISECONDS.toHours(timeZone.getRawOffset());
                long minutes = Math.abs(TimeUnit.MILLISECONDS.toMinutes(timeZone.getRawOffset()) - TimeUnit.HOURS.toMinutes(hours));

                tv.setText(String.format(Locale.ENGLISH, hours > 0 ? "(GMT +%d:%02d) %s" : "(GMT %d:%02d) %s", hours, minutes, timeZone.getID()));
            }
            default -> {

                convertView = ((qurankarim) host).getLayoutInflater().inflate(R.layout.recites_ticket, null);
                TextView title = convertView.findViewById(R.id.txtRecitesName);
                title.setTypeface(((qurankarim) host).font);
                AyaEntry aya = ((ArrayList<AyaEntry>) items).get(position);
                title.setText(aya.name);
            }
        }
        return convertView;
    }
}
