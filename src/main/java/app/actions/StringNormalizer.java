/*
 * A one-argument function that passes a non-null String to JsonCodec.normalize and returns its
 * result. The two shared instances differ only in mode, and both branches do the same work; the
 * only difference is the parameter name, s or it, reported when the argument is null.
 */
package app.actions;

import app.json3.JsonCodec;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringNormalizer extends Lambda implements Function1 {
    public static final StringNormalizer FIRST_INSTANCE = new StringNormalizer(1, 0);
    public static final StringNormalizer SECOND_INSTANCE = new StringNormalizer(1, 1);
    public final int mode;

    public StringNormalizer(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "s");
                return JsonCodec.normalize(s);
            default:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return JsonCodec.normalize(it);
        }
    }
}
