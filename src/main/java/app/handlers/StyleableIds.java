/*
 * Abstract holder for one constant array of ten integer attribute ids.
 */
package app.handlers;

public abstract class StyleableIds {

    public static final int[] attrIds = {16842994, 16843062, 2130968620, 2130969360, 2130969361, 2130969518,
            2130969521, 2130969548, 2130969611, 2130969791};
}
