package app.chat.ui2;

/**
 * The result of an effect with nothing to undo (onDispose {}): dispose() has an empty body, so
 * calling it has no effect.
 */
public final class EmptyRememberObserver implements androidx.compose.runtime.DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
