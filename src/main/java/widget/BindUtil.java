package widget;

/** Small helpers of the bound views. */
public final class BindUtil {
    private BindUtil() {
    }

    /** The point at fraction of the way from start to end, counted from base. */
    public static float interpolate(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
