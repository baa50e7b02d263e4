/*
 * Formats a Double as a whole-number percentage by rounding it with NumberUtils.roundDoubleToInt
 * and appending "%", so 42.0 gives "42%"; a null value throws NullPointerException.
 */
package app.table.items;

import app.numbers.NumberUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PercentFormatter extends Lambda implements Function1 {
    public static final PercentFormatter PERCENT = new PercentFormatter(1);

    @Override
    public final Object invoke(Object value) {
        Double d = (Double) value;
        Intrinsics.checkNotNull(d);
        return NumberUtils.roundDoubleToInt(d) + "%";
    }

    public PercentFormatter(int arity) {
        super(arity);
    }
}
