/*
 * Three shared singleton callbacks that differ only by kind, each returning Unit for every value.
 * Kinds 0 and 1 expect a Map and kind 2 expects a ChildContext, so used as observers they take
 * values without acting on them.
 */
package app.magazine2;

import app.search2.ChildContext;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnitResultLambda extends Lambda implements Function1 {
    public static final UnitResultLambda MapSink = new UnitResultLambda(1, 0);
    public static final UnitResultLambda MapSinkAlt = new UnitResultLambda(1, 1);
    public static final UnitResultLambda ScopeSink = new UnitResultLambda(1, 2);
    public final int kind;

    public UnitResultLambda(int i, int kind) {
        // i is the arity passed to Lambda, and all three singletons use 1.
        super(i);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                Map map = (Map) value;
                return Unit.INSTANCE;
            }
            case 1: {
                Map map = (Map) value;
                return Unit.INSTANCE;
            }
            default: {
                // The cast still runs, so a value that is not a ChildContext throws
                // ClassCastException; the Map casts above do the same for kinds 0 and 1.
                ChildContext context = (ChildContext) value;
                return Unit.INSTANCE;
            }
        }
    }
}
