package app.agenda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

import R0.j;
import R0.r_2;
import R0.t_2;

import kotlin.Unit;

/**
 * Shared as two singletons; kind picks the behaviour: 0 only null-checks the receiver and leaves
 * the node as is, any other value marks it a heading.
 */
public final class SemanticsBlock extends Lambda implements Function1 {
    public static final SemanticsBlock NONE = new SemanticsBlock(1, 0);
    public static final SemanticsBlock HEADING = new SemanticsBlock(1, 1);
    public final int kind;

    public SemanticsBlock(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((j) obj, "$this$semantics");
                return unit;
            default:
                j semantics = (j) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                KProperty[] delegatedProperties = t_2.a;
                // Marks the node as a heading.
                semantics.q(r_2.h, unit);
                return unit;
        }
    }
}
