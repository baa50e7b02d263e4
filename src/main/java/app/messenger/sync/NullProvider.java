package app.messenger.sync;

import kotlin.jvm.functions.Function0;

/**
 * Provider that always yields null. The shared INSTANCE is used instead of new objects.
 */
public final class NullProvider extends Bb.n_2 implements Function0<Object> {
    public static final NullProvider INSTANCE = new NullProvider(0);

    public NullProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
