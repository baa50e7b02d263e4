/*
 * A one-argument function that upper-cases a string using US locale rules, shared through the
 * INSTANCE singleton.
 */
package i18n;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.DrawableUtils;

import java.util.Locale;

public final class UpperCaseMapper extends Lambda<Object> implements Function1<Object, Object> {
    public static final UpperCaseMapper INSTANCE = new UpperCaseMapper(1);

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null String: any other type fails the cast and null fails the
        // check below.
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // A fixed locale is passed instead of the default one, so the result does not change with
        // the device's language settings.
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        return DrawableUtils.toUpperCase(it, locale);
    }

    public UpperCaseMapper(int arity) {
        super(arity);
    }
}
