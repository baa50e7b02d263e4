package app.plugin.web;

import kotlin.jvm.functions.Function0;

import Bb.n_2;

import app.style.LocalImageResource;

public final class EmptyChannelIconProvider extends n_2 implements Function0<Object> {
    /**
     * Shared instance; each invoke() call still returns a new resource object.
     */
    public static final EmptyChannelIconProvider INSTANCE = new EmptyChannelIconProvider(0);

    @Override
    public final Object invoke() {
        return new LocalImageResource("empty_channel.png", null);
    }

    public EmptyChannelIconProvider(int arity) {
        super(arity);
    }
}
