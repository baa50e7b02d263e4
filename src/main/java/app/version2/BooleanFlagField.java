/*
 * A one-bit flag field: c tests the bit at offset a of a flags int and returns it as a Boolean.
 */
package app.version2;

public final class BooleanFlagField extends FlagField {
    public BooleanFlagField(int i, int i3) {
        super(i, i3);
    }

    public final Boolean c(int i) {
        return Boolean.valueOf((i & (1 << this.a)) != 0);
    }
}
