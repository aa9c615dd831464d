/*
 * Turns a map entry keyed by a PreferenceKey into an indented line; for example, key name "theme"
 * with value true gives "  theme = true".
 */
package k0;

import java.util.Map;

import app.datastore.PreferenceKey;
import kotlin.jvm.functions.Function1;

/**
 * Formats one preference entry as a line of MutablePreferences.toString.
 */
public final class PreferenceEntryFormatter implements Function1 {
    public static final PreferenceEntryFormatter INSTANCE = new PreferenceEntryFormatter();

    @Override
    public final Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        return "  " + ((PreferenceKey) entry.getKey()).name + " = " + entry.getValue();
    }
}
