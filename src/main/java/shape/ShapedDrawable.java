/*
 * Fills, and optionally strokes, a rounded rectangle whose four corner radii come from the
 * ShapeModel in a ShapeState, inset from the bounds by a margin. draw paints the fill path first,
 * then a second path shrunk by half the stroke width for the stroke. Setters write to the state or
 * to the colorFilter field and then invalidate. Tint applies to the fill only; the stroke ignores
 * both tint and filter.
 */
package shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.util.TypedValue;

import com.lanrera.quran.azkar.R;

import material.ShapeCorners;

/**
 * Draws its shape, filled and tinted, with a stroke on its edge, in its bounds less the margin.
 */
public final class ShapedDrawable extends android.graphics.drawable.Drawable implements ShapeHolder {
    public final ShapeState state;
    /**
     * One paint serves both the fill and the stroke, so draw resets its style, colour, alpha and
     * filter before each pass.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Used on the fill only while no tint list is set; a tint replaces it.
     */
    public ColorFilter colorFilter;

    public ShapedDrawable(ShapeModel shapeModel) {
        this.state = new ShapeState(shapeModel);
    }

    /**
     * Fills with the theme's surface colour where no tint is set.
     */
    public final void initOverlay(Context context) {
        TypedValue value = new TypedValue();
        // If the theme lacks colorSurface, the fill keeps its prior colour, which is black by
        // default.
        if (context.getTheme().resolveAttribute(R.attr.colorSurface, value, true)) {
            this.state.fillColor = value.data;
        }
    }

    @Override
    public final void setShapeAppearanceModel(ShapeModel shapeModel) {
        this.state.shapeModel = shapeModel;
        invalidateSelf();
    }

    public final void setMargin(int margin) {
        this.state.margin = margin;
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        ShapeState s = this.state;
        int[] drawableState = getState();
        RectF rect = new RectF(getBounds());
        rect.inset(s.margin, s.margin);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(s.fillColor);
        // setColor resets the paint alpha to the colour's own, so state.alpha is applied once per
        // pass: a colour of alpha 255 with state.alpha 128 paints at 255*128/255 = 128.
        this.paint.setAlpha(this.paint.getAlpha() * s.alpha / 255);
        // The tint colour for the current state falls back to the list's default colour when no
        // state entry matches.
        this.paint.setColorFilter(s.tintList == null ? this.colorFilter
                : new PorterDuffColorFilter(s.tintList.getColorForState(drawableState, s.tintList.getDefaultColor()), s.tintMode));
        canvas.drawPath(path(rect, 0), this.paint);
        if (s.strokeWidth > 0 && s.strokeColor != null) {
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(s.strokeWidth);
            this.paint.setColor(s.strokeColor.getColorForState(drawableState, s.strokeColor.getDefaultColor()));
            this.paint.setAlpha(this.paint.getAlpha() * s.alpha / 255);
            // Cleared so that neither the tint nor the external filter colours the stroke.
            this.paint.setColorFilter(null);
            // The stroke's middle runs half its width inside the edge, so all of it is drawn.
            canvas.drawPath(path(rect, s.strokeWidth / 2), this.paint);
        }
    }

    public final Path path(RectF bounds, float inset) {
        RectF rect = new RectF(bounds);
        rect.inset(inset, inset);
        ShapeCorners corners = this.state.shapeModel.corners;
        // Each radius is taken from the unshrunk bounds, reduced by the inset and floored at 0, so
        // the stroke curve runs parallel to the fill's: a radius of 12 with a stroke of 4 (inset
        // 2) becomes 10.
        float topLeft = Math.max(0, corners.topLeftCorner.size(bounds) - inset);
        float topRight = Math.max(0, corners.topRightCorner.size(bounds) - inset);
        float bottomRight = Math.max(0, corners.bottomRightCorner.size(bounds) - inset);
        float bottomLeft = Math.max(0, corners.bottomLeftCorner.size(bounds) - inset);
        Path path = new Path();
        // addRoundRect takes x and y radii in pairs, clockwise from top-left, so each corner fills
        // both halves of its pair.
        path.addRoundRect(rect, new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft}, Path.Direction.CW);
        return path;
    }

    @Override
    public final void setTintList(ColorStateList tint) {
        this.state.tintList = tint;
        invalidateSelf();
    }

    @Override
    public final void setTintMode(PorterDuff.Mode tintMode) {
        this.state.tintMode = tintMode;
        invalidateSelf();
    }

    /**
     * Public so a holder can redraw with colours just assigned to the state.
     */
    @Override
    public final boolean onStateChange(int[] stateSet) {
        invalidateSelf();
        // True is returned on every call, even when no colour differs.
        return true;
    }

    @Override
    public final boolean isStateful() {
        // Only a stateful tint list or stroke colour makes this stateful; the fill colour and the
        // filter do not change with state.
        return (this.state.tintList != null && this.state.tintList.isStateful())
                || (this.state.strokeColor != null && this.state.strokeColor.isStateful());
    }

    @Override
    public final void setAlpha(int alpha) {
        // The value is kept in the state and multiplied into each pass's paint alpha in draw, not
        // set on the paint.
        this.state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
