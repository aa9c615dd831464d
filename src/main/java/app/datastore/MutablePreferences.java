/*
 * Holds a map from PreferenceKey to value that get reads and set changes until the AtomicBoolean
 * flag is raised, after which every set call throws IllegalStateException. A null value deletes
 * the key, and a Set value is stored as an unmodifiable snapshot, so later changes to the caller's
 * own set don't reach the stored one. Equality and hashing follow the map contents alone and
 * ignore the frozen flag.
 */
package app.datastore;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import k0.PreferenceEntryFormatter;

public final class MutablePreferences extends Preferences {
    /**
     * Keeps the map it is given rather than a copy, so the second constructor's LinkedHashMap
     * keeps entries in insertion order for toString.
     */
    public final Map preferences;
    public final AtomicBoolean frozen;

    public MutablePreferences(Map map, boolean startFrozen) {
        super();
        Intrinsics.checkNotNullParameter(map, "preferencesMap");
        this.preferences = map;
        this.frozen = new AtomicBoolean(startFrozen);
    }

    @Override
    public Object get(PreferenceKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.preferences.get(key);
    }

    public final void checkNotFrozen() {
        if (this.frozen.get()) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
    }

    public final void set(PreferenceKey key, Object obj) {
        Intrinsics.checkNotNullParameter(key, "key");
        checkNotFrozen();
        // Setting null removes the key, so get then returns null just as for a key that was never
        // set.
        if (obj == null) {
            this.preferences.remove(key);
            return;
        }
        if (obj instanceof Set) {
            obj = Collections.unmodifiableSet(CollectionsKt.toSet((Iterable) obj));
            Intrinsics.checkNotNullExpressionValue(obj, "unmodifiableSet(value.toSet())");
        }
        this.preferences.put(key, obj);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MutablePreferences) {
            Map map = ((MutablePreferences) obj).preferences;
            return Intrinsics.areEqual(this.preferences, map);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.preferences.hashCode();
    }

    @Override
    public String toString() {
        return CollectionsKt.joinToString(this.preferences.entrySet(), ",\n", "{\n", "\n}", -1, "...", PreferenceEntryFormatter.INSTANCE);
    }

    public MutablePreferences(boolean startFrozen) {
        this(new LinkedHashMap(), startFrozen);
    }
}
