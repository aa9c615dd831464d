/*
 * Holds the four corners of a shape in final fields; ZERO_CORNER is a shared FixedCorner built
 * from 0.0f.
 */
package material;

import shape.Corner;
import shape.FixedCorner;

public final class ShapeCorners {
    public static final FixedCorner ZERO_CORNER = new FixedCorner(0.0f);
    public final Corner bottomLeftCorner;
    public final Corner bottomRightCorner;
    public final Corner topLeftCorner;
    public final Corner topRightCorner;

    /**
     * Arguments run clockwise from top-left: top-right, bottom-right, then bottom-left.
     */
    public ShapeCorners(Corner topLeft, Corner topRight, Corner bottomRight, Corner bottomLeft) {
        this.topLeftCorner = topLeft;
        this.topRightCorner = topRight;
        this.bottomRightCorner = bottomRight;
        this.bottomLeftCorner = bottomLeft;
    }
}
