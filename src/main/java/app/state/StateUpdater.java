package app.state;

import androidx.lifecycle.MutableLiveData;

import utils.DrawableUtils;

/** Sets a live value: on the main thread at once, from any other thread by posting. */
public final class StateUpdater {
    private StateUpdater() {
    }

    public static void update(MutableLiveData liveData, Object value) {
        DrawableUtils.setValue(liveData, value);
    }
}
