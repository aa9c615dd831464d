/*
 * Tests check MaterialButtonHelper on a themed MaterialButton, with native graphics so drawing
 * yields real pixels. The same corner object sits on all four corners. Before each test the
 * background is rebuilt with red tint, blue stroke of width 4 and the surface layer on. The checks
 * cover layer structure and pixels, padding after insets, shape changes, tint updates and a
 * SavedState parcel round trip.
 */
package standalone;

import static org.junit.Assert.*;

import android.content.res.ColorStateList;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.Bundle;
import android.os.Parcel;
import android.view.ContextThemeWrapper;

import com.google.android.material.button.MaterialButton;
import com.lanrera.quran.azkar.R;
import material.*;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import shape.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaterialButtonHelperTest {
    static final Corner ROUND = new FixedCorner(8);
    /**
     * AppTheme lets MaterialButton resolve its theme attributes; the attribute set is null.
     */
    final MaterialButton button = new MaterialButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
    final MaterialButtonHelper helper = new MaterialButtonHelper(button, new ShapeModel(new ShapeCorners(ROUND, ROUND, ROUND, ROUND)));

    @Before
    public void rebuild() {
        helper.backgroundTint = ColorStateList.valueOf(Color.RED);
        helper.strokeColor = ColorStateList.valueOf(Color.BLUE);
        helper.strokeWidth = 4;
        helper.usesSurfaceColor = true;
        // The rebuild runs before every test, so each starts from a background built with these
        // values.
        helper.rebuildBackground();
    }

    @Test
    public void rebuildDrawsRippleOverSurfaceAndTintedShape() {
        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        // Ripple, then inset, then a layer list; layer 0 is expected to carry a white stroke while
        // the surface color is in use.
        LayerDrawable content = (LayerDrawable) ((InsetDrawable) ripple.getDrawable(0)).getDrawable();
        assertEquals(Color.WHITE, ((ShapedDrawable) content.getDrawable(0)).state.strokeColor.getDefaultColor());
        Bitmap bitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
        ripple.setBounds(0, 0, 100, 40);
        ripple.draw(new Canvas(bitmap));
        // At 100 by 40 the centre shows the red tint. y = 1 falls inside the width-4 stroke and
        // shows blue. The corner pixel (0, 0) lies outside the rounded shape and stays
        // transparent, value 0.
        assertEquals(Color.RED, bitmap.getPixel(50, 20));
        assertEquals(Color.BLUE, bitmap.getPixel(50, 1));
        assertEquals(0, bitmap.getPixel(0, 0));
    }

    @Test
    public void insetsMovePaddingByTheDifference() {
        button.setPaddingRelative(0, 10, 0, 10);
        // 10 + 4 = 14 on top and 10 + 2 = 12 on the bottom, so the previous insets count as zero
        // here.
        helper.updateInsets(4, 2);
        assertEquals(14, button.getPaddingTop());
        assertEquals(12, button.getPaddingBottom());
    }

    @Test
    public void newShapeReachesEveryLayer() {
        Corner zero = ShapeCorners.ZERO_CORNER;
        ShapeModel square = new ShapeModel(new ShapeCorners(zero, zero, zero, zero));
        // The new shape must reach both background layers and the outer layer, not only the
        // drawable built next.
        helper.setShapeAppearance(square);
        assertSame(square, helper.getBackgroundLayer(false).state.shapeModel);
        assertSame(square, helper.getBackgroundLayer(true).state.shapeModel);
        assertSame(square, ((ShapedDrawable) helper.getOuterLayer()).state.shapeModel);
    }

    @Test
    public void updatingTintsRestylesTheExistingLayers() {
        ShapedDrawable background = helper.getBackgroundLayer(false);
        helper.strokeColor = ColorStateList.valueOf(Color.GREEN);
        helper.strokeWidth = 6;
        helper.usesSurfaceColor = false;
        // Restyles in place: the same background object gets stroke green and width 6. With the
        // surface color off, the surface layer's stroke becomes 0, transparent.
        helper.updateTintColors();
        assertSame(background, helper.getBackgroundLayer(false));
        assertEquals(Color.GREEN, background.state.strokeColor.getDefaultColor());
        assertEquals(6f, background.state.strokeWidth, 0);
        assertEquals(0, helper.getBackgroundLayer(true).state.strokeColor.getDefaultColor());
    }

    @Test
    public void savedStateReadsBackWithItsCheckedFlag() {
        Parcel parcel = Parcel.obtain();
        // The layout is a parcelable super state and then an int, where 1 means checked; reading,
        // writing and reading again must keep both.
        parcel.writeParcelable(Bundle.EMPTY, 0);
        parcel.writeInt(1);
        parcel.setDataPosition(0);
        Parcel copy = Parcel.obtain();
        SavedState.CREATOR.createFromParcel(parcel).writeToParcel(copy, 0);
        copy.setDataPosition(0);
        SavedState state = SavedState.CREATOR.createFromParcel(copy);
        assertTrue(state.checked);
        assertTrue(state.getSuperState() instanceof Bundle);
    }
}
