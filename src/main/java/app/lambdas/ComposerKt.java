package app.lambdas;

import androidx.compose.runtime.ComposeRuntimeError;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The Compose runtime's helpers for compiled composables, under the names that the code uses. */
public final class ComposerKt {
    private ComposerKt() {
    }

    /**
     * Sets a property of the node being composed (Updater.set): only when the node is new or the
     * value differs from the one that the composition remembers.
     */
    public static <T, V> void set(Function2<? super T, ? super V, Unit> setter, Composer composer, V value) {
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    public static <T, V> void update(Function2<? super T, ? super V, Unit> setter, Composer composer, V value) {
        set(setter, composer, value);
    }

    public static <T, V> void setNodeProperty(Function2<? super T, ? super V, Unit> setter, Composer composer, V value) {
        set(setter, composer, value);
    }

    /**
     * Remembers a node's composite key hash and applies it with the setter: the body of
     * Updater.set that the caller runs once its own check found the node new or the hash changed.
     */
    public static void setKeyHash(int hash, Composer composer, int key, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(hash), setter);
    }

    /**
     * A coroutine scope bound to this point of the composition (rememberCoroutineScope's body):
     * the caller remembers it in a {@link ScopeHolder}, which cancels it when the composition
     * forgets it.
     */
    public static kotlinx.coroutines.CoroutineScope rememberCoroutineScope(Composer composer) {
        return androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
    }

    /** The changed flags that a composable hands on to its restart (updateChangedFlags). */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int compositeKey(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static Void composeRuntimeError(String message) {
        throw new ComposeRuntimeError(message);
    }
}
