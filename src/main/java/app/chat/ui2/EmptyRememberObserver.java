package app.chat.ui2;

/**
 * a() has an empty body, so calling it has no effect.
 */
public final class EmptyRememberObserver implements Y.D_2 {
    @Override
    public final void a() {
    }
}
