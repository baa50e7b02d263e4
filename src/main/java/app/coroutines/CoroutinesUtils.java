package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Kotlin's scope and launch builders (Rc.D_2) under the name the plugin bridge uses. */
public final class CoroutinesUtils {
    private CoroutinesUtils() {
    }

    public static Rc.C_2 CoroutineScope(CoroutineContext context) {
        return Rc.D_2.a(context);
    }

    /** launch; mask bit 1 leaves the context at its default. */
    public static Rc.v0_2 launch$default(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return Rc.D_2.x(scope, context, block, mask);
    }
}
