package Rc;

import java.util.concurrent.Executor;

import kotlinx.coroutines.ExecutorsKt;

/** A dispatcher that runs its work on an executor (asCoroutineDispatcher). */
public final class Y_2 extends y_2 {
    public Y_2(Executor executor) {
        super(ExecutorsKt.from(executor));
    }
}
