package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Kotlin's launch (Rc.D_2) under the name the profile click code uses; mask bit 1 leaves the context at its default. */
public final class Launcher {
    private Launcher() {
    }

    public static Rc.v0_2 launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return Rc.D_2.x(scope, context, block, mask);
    }
}
