/*
 * Maps a Density argument to a new boxed value computed from a captured zero-argument source, with
 * kind choosing how that value is computed.
 */
package app.lambda2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SwitchedFunction1 extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Kinds 0 and 1 run the same code, and every other value falls to the default branch, so no
     * kind throws.
     */
    public final int kind;
    public final Function0 source;

    public SwitchedFunction1(Function0 source,int kind) {
        super(1);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind){
            case 0:{
                androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) arg;
                // The source must return an r0.c_2; its long field a is copied into a fresh r0.c_2
                // on every call.
                long packed = ((r0.c_2)source.invoke()).a;
                return new r0.c_2(packed);
            }
            case 1:{
                androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) arg;
                long packed = ((r0.c_2)source.invoke()).a;
                return new r0.c_2(packed);
            }
            default:{
                androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) arg;
                // Here the source must return a Number; its float value goes to C0, and that
                // result goes with 0 to c, giving a long that IntOffsets.box wraps.
                long size = m6.l0_2.c(Db.b_2.C0(((Number)source.invoke()).floatValue()), 0);
                return g1.IntOffsets.box(size);
            }
        }
    }
}
