package i18n;

import Ab.k;

import kotlin.jvm.internal.Intrinsics;
import Bb.n_2;

import app.util.DrawableUtils;

import java.util.Locale;

public final class UpperCaseMapper extends n_2 implements k {
    /**
     * Single shared instance with arity 1.
     */
    public static final UpperCaseMapper INSTANCE = new UpperCaseMapper(1);

    @Override
    public final Object m(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // Locale.US keeps upper-casing independent of the device locale.
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        return DrawableUtils.toUpperCase(it, locale);
    }

    public UpperCaseMapper(int arity) {
        super(arity);
    }
}
