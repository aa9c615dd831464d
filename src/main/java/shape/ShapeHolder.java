/*
 * Lets a caller swap a drawable's corner shape.
 */
package shape;

public interface ShapeHolder {

    void setShapeAppearanceModel(ShapeModel shapeModel);
}
