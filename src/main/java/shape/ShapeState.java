package shape;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;

/**
 * What a ShapedDrawable draws: the shape, its fill and its stroke.
 */
public final class ShapeState {
    public ShapeModel shapeModel;
    // Tinted with tintList and tintMode when a tint is set.
    public int fillColor = Color.BLACK;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public float strokeWidth;
    public ColorStateList strokeColor;
    public int margin;
    public int alpha = 255;

    public ShapeState(ShapeModel shapeModel) {
        this.shapeModel = shapeModel;
    }
}
