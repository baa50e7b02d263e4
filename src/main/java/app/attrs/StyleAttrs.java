/*
 * Holds two attribute id arrays that contain the same four values in the same order.
 */
package app.attrs;

public abstract class StyleAttrs {
    public static final int[] attrsPrimary = {2130969407, 2130969408, 2130969590, 2130969591};
    public static final int[] attrsSecondary = {2130969407, 2130969408, 2130969590, 2130969591};
}
