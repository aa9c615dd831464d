/*
 * Immutable pairing of a string key with an int value.
 */
package app.handlers;

public final class SettingItem {

    public final String key;

    public final int value;

    public SettingItem(String key, int value) {
        this.key = key;
        this.value = value;
    }
}
