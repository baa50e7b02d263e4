package scheduling;

import kotlinx.coroutines.Dispatchers;

/** The dispatcher of background work (Dispatchers.Default) under the code's name. */
public final class BackgroundScheduler extends Rc.y_2 {
    public static final BackgroundScheduler INSTANCE = new BackgroundScheduler();

    private BackgroundScheduler() {
        super(Dispatchers.getDefault());
    }
}
