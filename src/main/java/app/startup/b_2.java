package app.startup;

import android.content.Context;

import java.util.List;

/**
 * A component built once at startup by AppInitializer.
 */
public interface b_2 {

    /**
     * The classes of the initializers that must be built first.
     */
    List a();

    /**
     * Builds the component; AppInitializer keeps the result.
     */
    Object b(Context context);
}
