package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

/** A dispatcher that runs its work on kotlinx's shared scheduler (the base of Dispatchers.Default). */
public abstract class SchedulerDispatcher extends Rc.y_2 {
    public SchedulerDispatcher(CoroutineDispatcher target) {
        super(target);
    }
}
