/*
 * Static helpers with no shared state: they join strings, launch an activity carrying one string
 * extra, append items to lists, and turn a constraint type code into its name.
 */
package app.handlers;

import android.content.Intent;

import com.lanrera.quran.azkar.MyAdkarActivity;

import app.dua.DuaList;
import app.util.IntArrays;

import java.util.ArrayList;

public abstract class ActivityUtils {
    public static int[] buildIntArray() {
        return IntArrays.values(8);
    }

    /**
     * A null a makes the StringBuilder constructor throw, while a null b is appended as the text
     * null.
     */
    public static String concat(String a, String b) {
        StringBuilder sb = new StringBuilder(a);
        return sb.append(b).toString();
    }

    /**
     * Mutates the caller's builder: an empty one given count 3 and suffix " items" ends up
     * holding, and returns, "3 items".
     */
    public static String appendAll(StringBuilder sb, int count, String suffix) {
        sb.append(count);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The host activity serves both as the Intent's context and as the activity that starts it.
     */
    public static void startActivityWithExtra(MyAdkarActivity host, Class<?> target,
                                              String key, String value) {
        Intent intent = new Intent(host, target);
        intent.putExtra(key, value);
        host.startActivity(intent);
    }

    public static void addItem(String a, String b, String c, ArrayList list) {
        list.add(new ZikrItem(a, b, c));
    }

    public static void addAllFour(DuaList list, String a, String b, String c, String d) {
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
    }

    /**
     * Codes 1 to 8 map to names in order; 0, negatives and anything above 8 give the four-letter
     * string null, not a null reference.
     */
    public static String constraintName(int type) {
        if (type == 1)
            return "UNKNOWN";
        if (type == 2)
            return "HORIZONTAL_DIMENSION";
        if (type == 3)
            return "VERTICAL_DIMENSION";
        if (type == 4)
            return "LEFT";
        if (type == 5)
            return "RIGHT";
        if (type == 6)
            return "TOP";
        if (type == 7)
            return "BOTTOM";
        if (type == 8)
            return "BASELINE";
        return "null";
    }
}
