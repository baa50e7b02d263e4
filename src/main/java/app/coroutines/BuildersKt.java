package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine builders of {@link Rc.D_2} under the names that some of the code uses. */
public class BuildersKt extends Rc.D_2 {
    /** launch; the mask marks the context as left at its default with 1. */
    public static Rc.v0_2 launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return x(scope, context, block, mask);
    }

    /** runBlocking: runs the block in the context and waits for its result. */
    public static Object runBlocking(CoroutineContext context, Function2 block) {
        return B(context, block);
    }

    /** A scope for the context. */
    public static Rc.C_2 scopeOf(CoroutineContext context) {
        return a(context);
    }

    /** A scope that runs in the scope's own context. */
    public static Rc.C_2 scopeOf(CoroutineScope scope) {
        return Rc.C_2.of(scope);
    }
}
