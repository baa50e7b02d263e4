package gradient;

import app.style.GradientDirection;

/** Finds a GradientDirection by its key in the style JSON. */
public final class GradientDirectionCompanion {
    private GradientDirectionCompanion() {
    }

    /** The GradientDirection whose key is key, or null. */
    public static GradientDirection fromKey(String key) {
        for (GradientDirection value : GradientDirection.values()) {
            if (value.key.equals(key)) {
                return value;
            }
        }
        return null;
    }
}
