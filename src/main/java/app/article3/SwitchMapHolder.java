/*
 * Maps ContentMode ordinals to switch case numbers, with ordinal 0 placed last as case 4.
 */
package app.article3;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$article3$ContentMode;

    static {
        int[] is = new int[ContentMode.values().length];
        is[1] = 1;
        is[2] = 2;
        is[3] = 3;
        is[0] = 4;
        $SwitchMap$app$article3$ContentMode = is;
    }
}
