package query;

import Ab.k;

import kotlin.jvm.internal.Intrinsics;
import Bb.n_2;

public final class PlaceholderTransform extends n_2 implements k {
    /**
     * The three instances differ only in variant, and m returns "?" for every variant, so any of
     * them produces the same list.
     */
    public static final PlaceholderTransform IN_PLACEHOLDER = new PlaceholderTransform(1, 0);
    public static final PlaceholderTransform NOT_IN_PLACEHOLDER = new PlaceholderTransform(1, 1);
    public static final PlaceholderTransform DEFAULT_PLACEHOLDER = new PlaceholderTransform(1, 2);
    public final int variant;

    public PlaceholderTransform(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object m(Object p1) {
        // every variant turns a value into a bind placeholder
        switch (this.variant) {
            case 0:
            default:
                Intrinsics.checkNotNullParameter(p1, "it");
                return "?";
        }
    }
}
