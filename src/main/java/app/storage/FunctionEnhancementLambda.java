/*
 * Builds a one-argument Kotlin lambda that, applied to a FunctionEnhancementBuilder, records one
 * fixed signature shape on it. The constructor stores kind, type and otherType, and invoke reads
 * them on each call, so one instance always records the same shape. Each branch checks the
 * builder, adds its parameters in call order and ends with a returns call.
 */
package app.storage;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * One Function1 covering six signature shapes, chosen by kind. Each one fills a
 * FunctionEnhancementBuilder using type and otherType.
 */
public final class FunctionEnhancementLambda extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final String type;
    public final String otherType;

    /**
     * super(1) sets the Lambda's arity to one, matching Function1; kind is not range-checked, so a
     * value such as 7 or -1 takes the default branch.
     */
    public FunctionEnhancementLambda(int i, String type, String otherType) {
        super(1);
        this.kind = i;
        this.type = type;
        this.otherType = otherType;
    }

    /**
     * Every branch returns Unit.INSTANCE, so the result carries no value.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException for an argument that is not a builder; a null
                // argument passes the cast and is then rejected by checkNotNullParameter before
                // any entry is added.
                FunctionEnhancementBuilder builder = (FunctionEnhancementBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                // Calls to builder.parameter append in order, so their sequence fixes the entry
                // order. builder.returns replaces the single pair kept in returnType, so only the
                // last returns call counts.
                builder.parameter(this.type, j.b);
                builder.parameter(this.otherType, j.b, j.b, j.a, j.a);
                // For kind 0 with type T and otherType U, the builder ends up with parameters T
                // then U and the return type T.
                builder.returns(this.type, j.a);
                return Unit.INSTANCE;
            }
            case 1: {
                FunctionEnhancementBuilder builder = (FunctionEnhancementBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.parameter(this.type, j.b);
                builder.parameter(this.otherType, j.b, j.b, j.b);
                builder.returns(this.type, j.b);
                return Unit.INSTANCE;
            }
            case 2: {
                FunctionEnhancementBuilder builder = (FunctionEnhancementBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.parameter(this.type, j.b);
                builder.parameter(this.otherType, j.b, j.b, j.c, j.a);
                builder.returns(this.type, j.a);
                return Unit.INSTANCE;
            }
            case 3: {
                FunctionEnhancementBuilder builder = (FunctionEnhancementBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                // Case 3 adds type twice, as two separate entries with different qualifiers.
                builder.parameter(this.type, j.b);
                builder.parameter(this.type, j.c);
                builder.parameter(this.otherType, j.b, j.c, j.c, j.a);
                builder.returns(this.type, j.a);
                return Unit.INSTANCE;
            }
            // Kind 4 and the default swap the roles seen in 0–3: type is the only parameter and
            // otherType is returned, with two qualifiers.
            case 4: {
                FunctionEnhancementBuilder builder = (FunctionEnhancementBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.parameter(this.type, j.c);
                builder.returns(this.otherType, j.b, j.c);
                return Unit.INSTANCE;
            }
            // Covers every kind outside 0–4.
            default: {
                FunctionEnhancementBuilder builder = (FunctionEnhancementBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.parameter(this.type, j.a);
                builder.returns(this.otherType, j.b, j.c);
                return Unit.INSTANCE;
            }
        }
    }
}
