package app.shared.util;

import androidx.glance.GlanceModifier;
import androidx.glance.layout.SizeModifiersKt;

/** Glance modifiers that the feed widget's rows share. */
public final class ModifierUtils {
    private ModifierUtils() {
    }

    /** The rows' default modifier: each row and its click area take the widget's full width. */
    public static GlanceModifier withDefaultSemantics(GlanceModifier modifier) {
        return SizeModifiersKt.fillMaxWidth(modifier);
    }
}
