/*
 * Draws a ShapedDrawable from a RippleState only while the view state holds pressed or focused.
 * Shape, tint, alpha, filter and bounds changes are all passed on to that shape. The on/off flag
 * lives in the state, not in this drawable.
 */
package ripple;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import shape.ShapeHolder;
import shape.ShapeModel;

/**
 * Where RippleDrawable is not used: draws the shape in the ripple colour while pressed or focused.
 */
public final class RippleMaskDrawable extends Drawable implements ShapeHolder {
    public final RippleState state;

    public RippleMaskDrawable(RippleState state) {
        this.state = state;
    }

    @Override
    public final void setShapeAppearanceModel(ShapeModel shapeModel) {
        this.state.shape.setShapeAppearanceModel(shapeModel);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (this.state.shouldDraw) {
            this.state.shape.draw(canvas);
        }
    }

    @Override
    protected final boolean onStateChange(int[] stateSet) {
        boolean shouldDraw = false;
        // Any one pressed or focused entry turns the mask on; an empty state set turns it off.
        for (int s : stateSet) {
            shouldDraw |= s == android.R.attr.state_pressed || s == android.R.attr.state_focused;
        }
        // The shape gets the full set even when the flag is unchanged, so its stateful colours
        // still follow.
        this.state.shape.setState(stateSet);
        // True is returned only when the flag flips; pressed to pressed-and-focused returns false,
        // so no redraw is asked for.
        boolean changed = shouldDraw != this.state.shouldDraw;
        this.state.shouldDraw = shouldDraw;
        return changed;
    }

    @Override
    public final boolean isStateful() {
        // Always stateful, so onStateChange runs on every state change of the host.
        return true;
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {
        this.state.shape.setBounds(bounds);
    }

    @Override
    public final void setTintList(ColorStateList tint) {
        this.state.shape.setTintList(tint);
    }

    @Override
    public final void setAlpha(int alpha) {
        this.state.shape.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.state.shape.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
