/*
 * Lazily creates one process-wide instance that finds startup Initializer classes listed in a
 * Bundle and builds each of them in dependency order. discoverAndInitialize picks the classes,
 * then doInitialize creates each one after its dependencies. A per-call set catches cycles, and
 * the initialized map keeps each create(context) result so no class is built twice. All building
 * uses the application context taken in the constructor.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.lanrera.quran.azkar.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {

    /**
     * Volatile so the unlocked first check in getInstance sees a fully built instance.
     */
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();
    public final Context context;
    public final HashSet discovered;
    public final HashMap initialized;

    public AppInitializer(Context context) {
        // Stores the application context, so the singleton keeps no reference to the context
        // passed in.
        this.context = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        // Double-checked: only the first call builds the instance, and its context is the one
        // kept; contexts passed later are ignored.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    /**
     * Collects bundle keys whose value equals the startup string, keeping only classes assignable
     * to Initializer. A null bundle does nothing. Found classes accumulate across calls, and ones already
     * built come back from the cache.
     */
    public final void discoverAndInitialize(Bundle bundle) {
        String string = this.context.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                // Fresh for each pass; holds the classes whose build is under way, so doInitialize
                // can spot a cycle.
                HashSet initializing = new HashSet();
                for (String key : bundle.keySet()) {
                    // Matches on the value: a key is taken as a class name only when its string
                    // equals the androidx_startup resource.
                    if (string.equals(bundle.getString(key, null))) {
                        // An unknown class name aborts the whole pass as a StartupException.
                        Class<?> cls = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.discovered.add(cls);
                        }
                    }
                }
                Iterator it = this.discovered.iterator();
                while (it.hasNext()) {
                    doInitialize((Class) it.next(), initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    /**
     * Builds each class once, first building the classes listed by its dependencies(), and caches
     * the result of create(context).
     */
    public final Object doInitialize(Class<?> cls, HashSet initializing) {
        boolean tracingEnabled = androidx.tracing.Trace.isEnabled();
        try {
            if (tracingEnabled) {
                Trace.beginSection(cls.getSimpleName());
            }
            // For example, A depends on B and B depends on A: A and B are marked, then B finds A
            // still marked and throws, and the error is wrapped by B's catch and again by A's.
            if (initializing.contains(cls)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", cls.getName()));
            }
            HashMap hashMap = this.initialized;
            Object obj;
            if (!hashMap.containsKey(cls)) {
                initializing.add(cls);
                try {
                    // Needs a no-argument constructor. Any failure, including a cycle found deeper
                    // down, is rethrown wrapped in StartupException.
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class<?> dependency = (Class) it.next();
                            // Dependencies already cached are skipped without a call.
                            if (!hashMap.containsKey(dependency)) {
                                doInitialize(dependency, initializing);
                            }
                        }
                    }
                    obj = initializer.create(this.context);
                    // The class is unmarked and cached only after create returns, so a failing
                    // create leaves nothing in the cache.
                    initializing.remove(cls);
                    hashMap.put(cls, obj);
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            } else {
                obj = hashMap.get(cls);
            }
            return obj;
        } finally {
            Trace.endSection();
        }
    }
}
