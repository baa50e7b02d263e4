package Yc;

import kotlinx.coroutines.CoroutineDispatcher;

/** The dispatcher for computing work (Dispatchers.Default) under its shrunk name. */
public final class d_2 extends dispatch.SchedulerDispatcher {
    public d_2(CoroutineDispatcher target) {
        super(target);
    }
}
