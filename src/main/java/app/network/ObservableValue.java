package app.network;

import androidx.lifecycle.MediatorLiveData;

/**
 * The app's observable value: the real androidx LiveData under the code's name. It stands on
 * MediatorLiveData so that every name of the family (ConstantState, ObservableList, O_2, V_2,
 * U_2) is one LiveData that can be set and can follow sources.
 */
public class ObservableValue<T> extends MediatorLiveData<T> {
    public ObservableValue() {
    }

    public ObservableValue(T value) {
        super(value);
    }
}
