package app.ui;

import androidx.compose.ui.Modifier;

/** The empty Compose modifier (Modifier.Companion) under the name the group screens use. */
public final class BaseModifier {
    public static final Modifier EMPTY = Modifier.Companion;

    private BaseModifier() {
    }
}
