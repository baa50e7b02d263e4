/*
 * Function objects for joinToString that replace each joined value with a "?" bind placeholder, so
 * a list of n values becomes n placeholders while the values themselves are bound separately.
 */
package query;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaceholderTransform extends Lambda<Object> implements Function1<Object, Object> {
    public static final PlaceholderTransform IN_PLACEHOLDER = new PlaceholderTransform(1, 0);
    public static final PlaceholderTransform NOT_IN_PLACEHOLDER = new PlaceholderTransform(1, 1);
    public static final PlaceholderTransform DEFAULT_PLACEHOLDER = new PlaceholderTransform(1, 2);
    public final int variant;

    public PlaceholderTransform(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1) {
        // every variant turns a value into a bind placeholder
        switch (this.variant) {
            case 0:
            default:
                // A null element is rejected here instead of being turned into a placeholder.
                Intrinsics.checkNotNullParameter(p1, "it");
                return "?";
        }
    }
}
