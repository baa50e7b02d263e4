/*
 * Supplies fixed defaults on demand: kind 0 returns a local image resource for an empty channel,
 * and every other kind returns a colour int parsed from a fixed hex string.
 */
package app.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.graphics.Color;

import app.style.LocalImageResource;

public final class DefaultValueProviders extends Lambda implements Function0 {
    public static final DefaultValueProviders emptyChannelImage = new DefaultValueProviders(0, 0);
    public static final DefaultValueProviders themeColor = new DefaultValueProviders(0, 1);

    public final int kind;

    public DefaultValueProviders(int n, int i) {
        // The first argument is the function's arity; both shared instances pass 0.
        super(n);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> new LocalImageResource("empty_channel.png", null);
            default -> {
                // Opaque black is used when the colour cannot be parsed
                int color = -16777216;
                try {
                    color = Color.parseColor("#042f68");
                } catch (Throwable e) {
                }
                yield color;
            }
        };
    }
}
