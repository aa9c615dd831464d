/*
 * Builds and maintains a MaterialButton's background. rebuildBackground reads the tint, stroke,
 * ripple, inset and shape fields and creates two ShapedDrawable layers, a surface and a
 * background. It stacks them, insets them, wraps them with a ripple mask, installs the result on
 * the button and keeps it in wrapper. getBackgroundLayer and getOuterLayer find layers by fixed
 * indexes into wrapper, so setShapeAppearance and updateTintColors can change the built layers
 * without a rebuild. updateInsets stores new insets, rebuilds unless isPaddingUpdating is set, and
 * shifts the padding to match.
 */
package material;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;

import com.lanrera.quran.azkar.R;
import com.google.android.material.button.MaterialButton;

import ripple.RippleColors;
import ripple.RippleMaskDrawable;
import ripple.RippleState;

import shape.ShapeHolder;
import shape.ShapeModel;
import shape.ShapeState;
import shape.ShapedDrawable;

import util.ThemeColors;

public final class MaterialButtonHelper {
    /**
     * True on API 22 (Android 5.1) and below, where setShapeAppearance rebuilds the whole
     * background instead of updating the layers.
     */
    public static final boolean isLegacyApi = (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1);
    /**
     * Selects the RippleDrawable wrapper in rebuildBackground and tells getBackgroundLayer to
     * unwrap the InsetDrawable at layer 0.
     */
    public static final boolean useRipple = true;
    public final MaterialButton button;
    public int cornerRadius;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public ColorStateList rippleColor;
    public Drawable rippleMask;
    /**
     * Outermost drawable from the last rebuildBackground; it is null before the first one, and
     * then both layer getters return null.
     */
    public LayerDrawable wrapper;

    public ShapeModel shapeAppearance;
    public int insetTop;
    public int insetBottom;
    public int insetRight;
    public int insetLeft;
    public int iconMargin;
    public boolean usesSurfaceColor = false;
    public boolean checkable;
    /**
     * While true, updateInsets and setShapeAppearance skip rebuildBackground.
     */
    public boolean isPaddingUpdating = false;
    public boolean isPaddingSet = false;
    public boolean isEnabledState = true;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeModel shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }

    public final ShapeHolder getOuterLayer() {
        LayerDrawable layerDrawable = this.wrapper;
        // Three layers means the plain LayerDrawable form, whose mask sits at index 2; the
        // RippleDrawable form holds the content at 0 and the mask at 1.
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            return (ShapeHolder) (this.wrapper.getNumberOfLayers() > 2 ? this.wrapper.getDrawable(2) : this.wrapper.getDrawable(1));
        }
        return null;
    }

    public final ShapedDrawable getBackgroundLayer(boolean surfaceLayer) {
        LayerDrawable layerDrawable = this.wrapper;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            // In ripple form, layer 0 is the InsetDrawable around the two-layer stack. Index 0 of
            // that stack is the surface layer and index 1 the background layer, matching their
            // order in rebuildBackground.
            return (ShapedDrawable) ((useRipple ? (LayerDrawable) ((InsetDrawable) this.wrapper.getDrawable(0)).getDrawable() : this.wrapper).getDrawable(!surfaceLayer ? 1 : 0));
        }
        return null;
    }

    public final void setShapeAppearance(ShapeModel shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        // Padding is captured before the rebuild and reapplied after it, so replacing the
        // background leaves the padding unchanged.
        if (isLegacyApi && !this.isPaddingUpdating) {
            MaterialButton materialButton = this.button;
            int paddingStart = materialButton.getPaddingStart();
            int paddingTop = materialButton.getPaddingTop();
            int paddingEnd = materialButton.getPaddingEnd();
            int paddingBottom = materialButton.getPaddingBottom();
            rebuildBackground();
            materialButton.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
            return;
        }
        // On newer APIs the existing layers are updated in place; any layer not yet built is
        // skipped.
        if (getBackgroundLayer(false) != null) {
            getBackgroundLayer(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getBackgroundLayer(true) != null) {
            getBackgroundLayer(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getOuterLayer() != null) {
            getOuterLayer().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    public final void updateInsets(int top, int bottom) {
        MaterialButton materialButton = this.button;
        int paddingStart = materialButton.getPaddingStart();
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = materialButton.getPaddingEnd();
        int paddingBottom = materialButton.getPaddingBottom();
        int oldTop = this.insetTop;
        int oldBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        // While padding is being updated, the new insets are only stored, but the padding shift
        // below still runs. Example: top padding 10, old insetTop 6 and new top 4 give 10 + 4 - 6
        // = 8.
        if (!this.isPaddingUpdating) {
            rebuildBackground();
        }
        // Shift the padding by the change in insets so the content keeps its place.
        materialButton.setPaddingRelative(paddingStart, (paddingTop + top) - oldTop, paddingEnd, (paddingBottom + bottom) - oldBottom);
    }

    public final void rebuildBackground() {
        Drawable background;
        ShapedDrawable backgroundDrawable = new ShapedDrawable(this.shapeAppearance);
        MaterialButton materialButton = this.button;
        backgroundDrawable.initOverlay(materialButton.getContext());
        // A null backgroundTintMode leaves the drawable's default mode in place.
        DrawableCompat.setTintList(backgroundDrawable, this.backgroundTint);
        PorterDuff.Mode mode = this.backgroundTintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(backgroundDrawable, mode);
        }
        float width = this.strokeWidth;
        ColorStateList colorStateList = this.strokeColor;
        backgroundDrawable.state.strokeWidth = width;
        backgroundDrawable.invalidateSelf();
        ShapeState backgroundState = backgroundDrawable.state;
        // The stroke color is compared by reference; only a different object is stored and
        // followed by onStateChange with the drawable's current state.
        if (backgroundState.strokeColor != colorStateList) {
            backgroundState.strokeColor = colorStateList;
            backgroundDrawable.onStateChange(backgroundDrawable.getState());
        }
        ShapedDrawable surfaceDrawable = new ShapedDrawable(this.shapeAppearance);
        // The surface layer has a transparent fill. Its stroke has the same width as the
        // background layer's and takes colorSurface from the theme when usesSurfaceColor is set,
        // otherwise transparent (0).
        surfaceDrawable.setTint(0);
        float surfaceWidth = this.strokeWidth;
        int surfaceColor = this.usesSurfaceColor ? ThemeColors.resolveColor(materialButton, R.attr.colorSurface) : 0;
        surfaceDrawable.state.strokeWidth = surfaceWidth;
        surfaceDrawable.invalidateSelf();
        ColorStateList surfaceColors = ColorStateList.valueOf(surfaceColor);
        ShapeState surfaceState = surfaceDrawable.state;
        if (surfaceState.strokeColor != surfaceColors) {
            surfaceState.strokeColor = surfaceColors;
            surfaceDrawable.onStateChange(surfaceDrawable.getState());
        }
        if (!useRipple) {
            ShapeModel shapeModel = this.shapeAppearance;
            ShapedDrawable maskShape = new ShapedDrawable(shapeModel);
            RippleState rippleState = new RippleState(maskShape);
            RippleMaskDrawable maskDrawable = new RippleMaskDrawable(rippleState);
            this.rippleMask = maskDrawable;
            DrawableCompat.setTintList(maskDrawable, RippleColors.sanitize(this.rippleColor));
            // Here the insets wrap the whole stack, mask included, and wrapper is this three-layer
            // LayerDrawable.
            Drawable[] layers = {surfaceDrawable, backgroundDrawable, this.rippleMask};
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            this.wrapper = layerDrawable;
            background = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        } else {
            ShapedDrawable mask = new ShapedDrawable(this.shapeAppearance);
            // The mask marks where the ripple may draw.
            DrawableCompat.setTint(mask, Color.WHITE);
            this.rippleMask = mask;
            ColorStateList rippleColors = RippleColors.sanitize(this.rippleColor);
            // The surface comes first, so it is drawn beneath the background layer.
            Drawable[] layers = {surfaceDrawable, backgroundDrawable};
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            int left = this.insetLeft;
            int top = this.insetTop;
            int right = this.insetRight;
            int bottom = this.insetBottom;
            // Only the content is inset, and wrapper becomes the RippleDrawable itself.
            RippleDrawable rippleDrawable = new RippleDrawable(rippleColors, new InsetDrawable(layerDrawable, left, top, right, bottom), this.rippleMask);
            this.wrapper = rippleDrawable;
            background = rippleDrawable;
        }
        materialButton.setInternalBackground(background);
        // The lookup goes through wrapper, so it must run after wrapper is assigned above. The
        // layer then gets iconMargin and the button's current drawable state.
        ShapedDrawable backgroundLayer = getBackgroundLayer(false);
        if (backgroundLayer != null) {
            backgroundLayer.setMargin(this.iconMargin);
            backgroundLayer.setState(materialButton.getDrawableState());
        }
    }

    public final void updateTintColors() {
        // Reapplies stroke width and color to the existing layers without a rebuild; the surface
        // layer is updated only when the background layer exists.
        ShapedDrawable backgroundLayer = getBackgroundLayer(false);
        ShapedDrawable surfaceLayer = getBackgroundLayer(true);
        if (backgroundLayer != null) {
            float width = this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            backgroundLayer.state.strokeWidth = width;
            backgroundLayer.invalidateSelf();
            ShapeState backgroundState = backgroundLayer.state;
            if (backgroundState.strokeColor != colorStateList) {
                backgroundState.strokeColor = colorStateList;
                backgroundLayer.onStateChange(backgroundLayer.getState());
            }
            if (surfaceLayer != null) {
                float surfaceWidth = this.strokeWidth;
                int surfaceColor = this.usesSurfaceColor ? ThemeColors.resolveColor(this.button, R.attr.colorSurface) : 0;
                surfaceLayer.state.strokeWidth = surfaceWidth;
                surfaceLayer.invalidateSelf();
                ColorStateList surfaceColors = ColorStateList.valueOf(surfaceColor);
                ShapeState surfaceState = surfaceLayer.state;
                if (surfaceState.strokeColor != surfaceColors) {
                    surfaceState.strokeColor = surfaceColors;
                    surfaceLayer.onStateChange(surfaceLayer.getState());
                }
            }
        }
    }
}
