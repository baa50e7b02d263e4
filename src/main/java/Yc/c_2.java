package Yc;

import kotlinx.coroutines.CoroutineDispatcher;

/** The dispatcher for blocking work (Dispatchers.IO) under its shrunk name. */
public final class c_2 extends Rc.y_2 {
    public c_2(CoroutineDispatcher target) {
        super(target);
    }
}
