package app.storage;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * One Function1 covering six signature shapes, chosen by i. Each one fills an m_2 builder using
 * j_2 and k.
 */
public final class i_2 extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int i;
    public final String j_2;
    public final String k;

    public i_2(int i, String type, String otherType) {
        super(1);
        this.i = i;
        this.j_2 = type;
        this.k = otherType;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.i) {
            case 0: {
                m_2 builder = (m_2) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                // Calls to builder.a append in order, so their sequence fixes the entry order.
                // builder.b replaces the single pair kept in c, so only the last b call counts.
                builder.a(this.j_2, j.b);
                // The qualifiers are keyed by argument position, starting at 0.
                builder.a(this.k, j.b, j.b, j.a, j.a);
                builder.b(this.j_2, j.a);
                return Unit.INSTANCE;
            }
            case 1: {
                m_2 builder = (m_2) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.a(this.j_2, j.b);
                builder.a(this.k, j.b, j.b, j.b);
                builder.b(this.j_2, j.b);
                return Unit.INSTANCE;
            }
            case 2: {
                m_2 builder = (m_2) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.a(this.j_2, j.b);
                builder.a(this.k, j.b, j.b, j.c, j.a);
                builder.b(this.j_2, j.a);
                return Unit.INSTANCE;
            }
            case 3: {
                m_2 builder = (m_2) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                // Case 3 adds j_2 twice, as two separate entries with different qualifiers.
                builder.a(this.j_2, j.b);
                builder.a(this.j_2, j.c);
                builder.a(this.k, j.b, j.c, j.c, j.a);
                builder.b(this.j_2, j.a);
                return Unit.INSTANCE;
            }
            case 4: {
                m_2 builder = (m_2) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.a(this.j_2, j.c);
                builder.b(this.k, j.b, j.c);
                return Unit.INSTANCE;
            }
            // Covers every i outside 0–4.
            default: {
                m_2 builder = (m_2) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.a(this.j_2, j.a);
                builder.b(this.k, j.b, j.c);
                return Unit.INSTANCE;
            }
        }
    }
}
