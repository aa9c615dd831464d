/*
 * Tests check AppInitializer, which takes initializer classes from a bundle: a key counts only
 * when its value equals the androidx_startup string. Each listed initializer is created once, its
 * dependencies first, and results are reused on later calls. A class that depends on itself makes
 * discovery throw StartupException.
 */
package standalone;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import app.startup.AppInitializer;
import com.lanrera.quran.azkar.R;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Initializers are passed as classes, so their instances can report only through static state;
     * each test that reads it clears it first.
     */
    static final List<String> built = new ArrayList<>();

    public static class Needs implements Initializer {
        public List dependencies() { return List.of(Needed.class); }
        public Object create(Context context) { built.add("needs"); return "needs"; }
    }

    public static class Needed implements Initializer {
        public List dependencies() { return List.of(); }
        public Object create(Context context) { built.add("needed"); return "needed"; }
    }

    public static class Loop implements Initializer {
        public List dependencies() { return List.of(Loop.class); }
        public Object create(Context context) { return null; }
    }

    final AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());

    static Bundle metadata(Class<?>... initializers) {
        Bundle bundle = new Bundle();
        for (Class<?> c : initializers) {
            // Each class name maps to the androidx_startup string, the value discovery looks for.
            bundle.putString(c.getName(), RuntimeEnvironment.getApplication().getString(R.string.androidx_startup));
        }
        return bundle;
    }

    @Test
    public void buildsEachListedInitializerOnceDependenciesFirst() {
        built.clear();
        Bundle bundle = metadata(Needs.class, Needed.class);
        // Loop is listed with another value and must be skipped; if picked up, its self-dependency
        // would throw as in cycleFails.
        bundle.putString(Loop.class.getName(), "other");
        initializer.discoverAndInitialize(bundle);
        // The second discovery must build nothing new: "needed" then "needs", once each.
        initializer.discoverAndInitialize(bundle);
        assertEquals(List.of("needed", "needs"), built);
        // A fresh visiting set still returns the stored "needs" and does not call create again, so
        // built keeps 2 entries.
        assertEquals("needs", initializer.doInitialize(Needs.class, new HashSet()));
        assertEquals(2, built.size());
    }

    @Test
    public void cycleFails() {
        String message = assertThrows(StartupException.class, () -> initializer.discoverAndInitialize(metadata(Loop.class))).getMessage();
        assertTrue(message, message.contains("Cycle detected"));
    }
}
