package shape;

import android.graphics.RectF;

/**
 * A corner of the same radius whatever the bounds.
 */
public final class FixedCorner implements Corner {
    public final float radius;

    public FixedCorner(float radius) {
        this.radius = radius;
    }

    @Override
    public float size(RectF bounds) {
        return this.radius;
    }
}
