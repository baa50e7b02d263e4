/*
 * Base for a field inside a packed flags int, with offset a and width b. The static helpers create
 * a one-bit field either at bit 0 or directly after an existing field.
 */
package app.version2;

public abstract class FlagField {
    public final int a;
    public final int b;

    public FlagField(int i, int i3) {
        this.a = i;
        this.b = i3;
    }

    public static BooleanFlagField a(FlagField flagField) {
        return new BooleanFlagField(flagField.a + flagField.b, 1);
    }

    public static BooleanFlagField b() {
        return new BooleanFlagField(0, 1);
    }
}
