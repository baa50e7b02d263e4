package z2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope under its shrunk name; i is its context. */
public final class a_2 implements CoroutineScope {
    public final CoroutineContext i;

    public a_2(CoroutineContext context) {
        this.i = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return i;
    }
}
