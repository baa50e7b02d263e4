package app.plugin.web;

import Ab.a_2;

import Bb.n_2;

import app.style.LocalImageResource;

public final class EmptyChannelIconProvider extends n_2 implements a_2 {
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
