package transitions;

import androidx.compose.runtime.Composer;

import app.lambdas.ComposerKt;
import kotlin.jvm.functions.Function2;

/** Compose runtime helpers that compiled composables call. */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** Remembers the node's composite key hash and applies it with the setter. */
    public static void applyCompositeKeyHash(int hash, Composer composer, int key, Function2 setter) {
        ComposerKt.setKeyHash(hash, composer, key, setter);
    }
}
