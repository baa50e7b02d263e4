/*
 * Two-argument function that puts one key and value into the wrapped HttpRequestBuilder and
 * returns Unit. Both kind branches run identical code, so kind does not change the result.
 */
package app.profile;

import app.http.HttpRequestBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KeyValueLambda extends Lambda implements Function2 {
    public final int kind;
    public final HttpRequestBuilder builder;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String key = (String) obj;
                String value = (String) obj2;
                // Arguments must be non-null Strings: another type fails the cast and a null fails
                // the parameter check.
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                this.builder.put(key, value);
                return Unit.INSTANCE;
            }
            default: {
                String key = (String) obj;
                String value = (String) obj2;
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                this.builder.put(key, value);
                return Unit.INSTANCE;
            }
        }
    }

    public KeyValueLambda(HttpRequestBuilder container, int i) {
        // Arity 2 matches invoke's two arguments; the builder arrives through the parameter named
        // container.
        super(2);
        this.kind = i;
        this.builder = container;
    }
}
