package shape;

import android.graphics.RectF;

public interface Corner {

    /**
     * The corner's radius in a shape drawn in bounds.
     */
    float size(RectF bounds);
}
