/*
 * Tests check MutablePreferences on its own and TransformingDataStore wrapped around a fake store.
 * The fake store's updateData runs the transform at once on fresh unfrozen preferences, so the
 * wrapper's effect can be seen. It is tested both when the transform returns a value and when it
 * suspends and resumes later. caller stands in for the coroutine completion and records what the
 * wrapper finally resumes with.
 */
package standalone;

import static org.junit.Assert.*;

import androidx.datastore.core.DataStore;

import app.datastore.MutablePreferences;
import app.datastore.PreferenceKey;
import app.datastore.TransformingDataStore;
import java.util.*;
import kotlin.coroutines.*;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import org.junit.Test;

public class DataStoreTest {
    static final PreferenceKey NAME = new PreferenceKey("name");
    /**
     * updateData passes the transform's return value straight back, including the coroutine
     * suspend marker, so the wrapper must handle both.
     */
    final DataStore store = new TransformingDataStore(new DataStore() {
        public Flow getData() { return null; }
        public Object updateData(Function2 transform, Continuation c) {
            return transform.invoke(new MutablePreferences(false), c);
        }
    });
    Object resumed;
    final Continuation caller = new Continuation() {
        public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        public void resumeWith(Object result) { resumed = result; }
    };

    @Test
    public void setReadRemoveCompareAndShow() {
        MutablePreferences prefs = new MutablePreferences(false);
        // Adding "b" after set must not change the stored set, and the read-back set must refuse
        // additions: the test expects a copy kept and an unmodifiable set returned.
        Set<String> tags = new HashSet<>(List.of("a"));
        prefs.set(NAME, "zikr");
        prefs.set(new PreferenceKey("tags"), tags);
        tags.add("b");
        Set kept = (Set) prefs.get(new PreferenceKey("tags"));
        assertEquals(Set.of("a"), kept);
        assertThrows(UnsupportedOperationException.class, () -> kept.add("c"));
        assertEquals("{\n  name = zikr,\n  tags = [a]\n}", prefs.toString());
        // Built from the same map with the flag true, the copy must still equal the original.
        MutablePreferences copy = new MutablePreferences(new LinkedHashMap(prefs.preferences), true);
        assertEquals(prefs, copy);
        // Setting null removes the key, so get returns null.
        prefs.set(NAME, null);
        assertNull(prefs.get(NAME));
    }

    @Test
    public void frozenRefusesWrites() {
        // A writable-false instance rejects set with this exact message.
        assertEquals("Do mutate preferences once returned to DataStore.", assertThrows(IllegalStateException.class,
                () -> new MutablePreferences(true).set(NAME, "x")).getMessage());
    }

    @Test
    public void updateFreezesWhatTheTransformReturns() {
        Function2 transform = (prefs, c) -> {
            ((MutablePreferences) prefs).set(NAME, "x");
            return prefs;
        };
        // The transform returns at once, so updateData's own result is the frozen preferences.
        MutablePreferences result = (MutablePreferences) store.updateData(transform, caller);
        assertEquals("x", result.get(NAME));
        assertTrue(result.frozen.get());
    }

    @Test
    public void suspendedTransformResumesFrozen() {
        // The transform suspends and keeps the continuation it was given. Resuming it must freeze
        // the value before caller receives it, so the wrapper passes its own continuation, not
        // caller.
        Continuation[] later = new Continuation[1];
        Function2 transform = (prefs, c) -> {
            later[0] = (Continuation) c;
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        };
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), store.updateData(transform, caller));
        MutablePreferences prefs = new MutablePreferences(false);
        later[0].resumeWith(prefs);
        assertSame(prefs, resumed);
        assertTrue(prefs.frozen.get());
    }
}
