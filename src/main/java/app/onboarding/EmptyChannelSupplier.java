/*
 * Shared zero-argument function, kept in instance, that returns a new LocalImageResource for the
 * bundled empty_channel.png image each time it is invoked.
 */
package app.onboarding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.style.LocalImageResource;

public final class EmptyChannelSupplier extends Lambda implements Function0 {
    public static final EmptyChannelSupplier instance = new EmptyChannelSupplier(0);

    @Override
    public final Object invoke() {
        return new LocalImageResource("empty_channel.png", null);
    }

    public EmptyChannelSupplier(int arity) {
        super(arity);
    }
}
