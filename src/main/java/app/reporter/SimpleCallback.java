/*
 * Offers two shared one-argument callbacks that return Unit: ignoreBoolean unboxes its Boolean
 * argument and discards it, and checkString only checks that its String argument is not null,
 * throwing otherwise.
 */
package app.reporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SimpleCallback extends Lambda implements Function1 {
    public static final SimpleCallback ignoreBoolean = new SimpleCallback(1, 0);
    public static final SimpleCallback checkString = new SimpleCallback(1, 1);
    public final int id;

    public SimpleCallback(int arity, int id) {
        super(arity);
        this.id = id;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.id) {
            case 0:
                ((Boolean) p1).booleanValue();
                return Unit.INSTANCE;
            default:
                String str = (String) p1;
                Intrinsics.checkNotNullParameter(str, "it");
                return Unit.INSTANCE;
        }
    }
}
