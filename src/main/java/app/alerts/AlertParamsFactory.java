/*
 * Builds an OK-only alert by translating the title key, the message key and StringKey.OK through
 * the given Translator. The instance method forwards to the static one, passing itself as the
 * factory.
 */
package app.alerts;

import i18n.StringKey;
import i18n.Translator;

import kotlin.jvm.internal.Intrinsics;

public final class AlertParamsFactory {
    public static AlertParams create(AlertParamsFactory alertParamsFactory, Translator translator, StringKey title, StringKey message) {
        StringKey confirmKey = StringKey.OK;
        // getClass throws NullPointerException when no factory is passed, before any translation
        // happens.
        alertParamsFactory.getClass();
        Intrinsics.checkNotNullParameter(translator, "localize");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        return new AlertParams(translator.translateKey(title), translator.translateKey(message), translator.translateKey(confirmKey), (String) null, 16);
    }

    /** The same alert for Kotlin callers, which call create on AlertParams.factory. */
    public AlertParams create(Translator translator, StringKey title, StringKey message) {
        return create(this, translator, title, message);
    }
}
