package shape;

import material.ShapeCorners;

/**
 * A rectangle with the given corners.
 */
public final class ShapeModel {
    public final ShapeCorners corners;

    public ShapeModel(ShapeCorners corners) {
        this.corners = corners;
    }
}
