package app.network;

import androidx.lifecycle.MediatorLiveData;

/** A LiveData that can be set and observed, one more name of the family below ObservableValue. */
public class LiveDataSource<T> extends MediatorLiveData<T> {
    public LiveDataSource() {
    }
}
