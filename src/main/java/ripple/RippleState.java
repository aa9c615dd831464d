package ripple;

import shape.ShapedDrawable;

/**
 * The shape a RippleMaskDrawable draws, and whether it is drawn now.
 */
public final class RippleState {
    public final ShapedDrawable shape;
    public boolean shouldDraw;

    public RippleState(ShapedDrawable shape) {
        this.shape = shape;
    }
}
