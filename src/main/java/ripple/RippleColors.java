package ripple;

import android.content.res.ColorStateList;

public final class RippleColors {

    /**
     * A RippleDrawable needs colours: no colours become a transparent ripple.
     */
    public static ColorStateList sanitize(ColorStateList colors) {
        return colors != null ? colors : ColorStateList.valueOf(0);
    }
}
