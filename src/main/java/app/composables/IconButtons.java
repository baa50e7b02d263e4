package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Material's IconButton under the name the group screens call; the compiled calls leave out the
 * interaction source, which keeps its default (mask bit 3).
 */
public final class IconButtons {
    private IconButtons() {
    }

    public static void IconButton(Function0 onClick, Modifier modifier, boolean enabled, Function2 content, Composer composer, int changed, int mask) {
        androidx.compose.material.IconButtonKt.IconButton(onClick, modifier == null ? Modifier.Companion : modifier, enabled, null, content,
                composer, changed, mask);
    }
}
