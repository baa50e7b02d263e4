package icons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;

/**
 * Icons built once in code and kept for later compositions, and Compose's Image for the compiled
 * composables that draw a painter.
 */
public final class IconCache {
    /** The outlined add-in-a-circle icon; null until it is first drawn. */
    public static ImageVector addCircleIcon;

    private IconCache() {
    }

    /** Compose's Image of a painter; defaults marks the arguments left at their defaults. */
    public static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
                             ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer,
                             int changed, int defaults) {
        androidx.compose.foundation.ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha,
                colorFilter, composer, changed, defaults);
    }
}
