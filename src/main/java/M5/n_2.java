package M5;

import androidx.compose.foundation.ImageKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;

/**
 * Compose library functions under the shrunk names the compiled screens call: q is Material's
 * filled back arrow (the screens' back buttons), a is foundation's Image of a painter, with the
 * composer, the changed flags and the default-argument mask as the compiled callers pass them.
 */
public final class n_2 {
    private n_2() {
    }

    public static ImageVector q() {
        return ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE);
    }

    public static void a(Painter painter, String contentDescription, Modifier modifier, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int mask) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, mask);
    }
}
