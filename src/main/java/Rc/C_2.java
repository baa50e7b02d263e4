package Rc;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope under its shrunk name: n gives its context. */
public interface C_2 extends CoroutineScope {
    CoroutineContext n();

    @Override
    default CoroutineContext getCoroutineContext() {
        return n();
    }

    /** The scope that the coroutine library hands out, seen under the shrunk name. */
    static C_2 of(CoroutineScope scope) {
        if (scope instanceof C_2) {
            return (C_2) scope;
        }
        return () -> scope.getCoroutineContext();
    }
}
