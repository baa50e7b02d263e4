/*
 * A shared no-argument function that builds a new local image resource for the empty-channel
 * picture each time it runs; the controller wraps it in a lazy holder.
 */
package app.plugin.web;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.style.LocalImageResource;

public final class EmptyChannelIconProvider extends Lambda<Object> implements Function0<Object> {
    public static final EmptyChannelIconProvider INSTANCE = new EmptyChannelIconProvider(0);

    @Override
    public final Object invoke() {
        return new LocalImageResource("empty_channel.png", null);
    }

    public EmptyChannelIconProvider(int arity) {
        super(arity);
    }
}
