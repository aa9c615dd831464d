package app.datastore;

public abstract class Preferences {

    /**
     * The value stored under the key, or null.
     */
    public abstract Object get(PreferenceKey key);
}
