/*
 * Holds one recitation list entry: key and name are fixed at construction, while subtitle and
 * extra stay null under the two-argument constructor and can be set later.
 */
package app.handlers;

public final class AyaEntry {
    public final String key;
    public final String name;
    public String subtitle;
    public String extra;

    public AyaEntry(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public AyaEntry(String key, String name, String subtitle, String extra) {
        this.key = key;
        this.name = name;
        this.subtitle = subtitle;
        this.extra = extra;
    }
}
