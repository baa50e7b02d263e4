package app.state;

import androidx.lifecycle.MutableLiveData;

/** Publishes a value to a state that a screen observes (the one LiveData setter, utils.DrawableUtils.setValue). */
public final class StateUtils {
    private StateUtils() {
    }

    public static void emit(MutableLiveData state, Object value) {
        utils.DrawableUtils.setValue(state, value);
    }
}
