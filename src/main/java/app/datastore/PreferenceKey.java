/*
 * Wraps a name string as a map key whose equality and hash come from the name alone, so two keys
 * built from the same string find the same entry.
 */
package app.datastore;

public final class PreferenceKey {
    public final String name;

    public PreferenceKey(String str) {
        this.name = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PreferenceKey) {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.name, ((PreferenceKey) obj).name);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return this.name;
    }
}
