package app.launch;

import app.coroutines.BuildersKt;

/** The coroutine builders (launch) under the name the latest-reactions binding calls them by. */
public final class CoroutineLauncher extends BuildersKt {
    private CoroutineLauncher() {
    }
}
