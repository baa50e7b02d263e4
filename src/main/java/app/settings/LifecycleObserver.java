package app.settings;

import androidx.databinding.Observable;

/**
 * A property-change callback told apart by kind. Kind 0 (OfflineModeTable's changeObserver, on the
 * offline-mode switch) enables the mobile-data switch exactly while offline mode is switched on.
 */
public final class LifecycleObserver extends Observable.OnPropertyChangedCallback {
    public final int kind;
    public final Object target;

    public LifecycleObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        if (this.kind != 0) {
            throw new IllegalStateException("LifecycleObserver kind " + this.kind + " is not written");
        }
        OfflineModeTable table = (OfflineModeTable) this.target;
        table.mobileModeSwitch.enabledState.set(table.offlineModeSwitch.visibleState.get());
    }
}
