/*
 * Runs TextRangeMapper.zoomSetup.setup once at class load, then fixes defaultSpacing at 2.
 */
package app.chat.ui2;

public abstract class LayoutDefaults {
    public static final float defaultSpacing;

    static {
        TextRangeMapper.zoomSetup.setup(new app.mutation.K_2());
        float value = 2;
        defaultSpacing = value;
    }
}
