package scopes;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope seen with its context as a field (a view model's scope). */
public final class CloseableScope implements CoroutineScope {
    public final CoroutineContext coroutineContext;
    /** The same context, under the name the bindings read it by. */
    public final CoroutineContext context;

    public CloseableScope(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
        this.context = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }
}
