package Rc;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** The global scope (GlobalScope) under its shrunk name: its jobs belong to no parent. */
public final class Z_2 implements C_2 {
    public static final Z_2 i = new Z_2();

    private Z_2() {
    }

    @Override
    public CoroutineContext n() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
