package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ObservableBoolean;

import app.main.MainViewModel;
import app.ui.util.ViewUtils;

/** Binding for a loading indicator. */
public final class LoadingIndicatorBinding extends S1.GeneratedBindingBase {
    public final ProgressBar progressBar;
    /**
     * Starts at 0, so nothing is pending until setModel() or invalidateAll() sets a bit. Bits: 1 loading flag,
     * 2 model, 4 full rebind.
     */
    public long dirtyFlags;
    public MainViewModel model;

    /** @param root the inflated root view for the layout */
    public LoadingIndicatorBinding(androidx.databinding.DataBindingComponent component, View root, ProgressBar bar) {
        super(1, root, component);
        progressBar = bar;
    }

    /** Sets the model for binding data. @param newModel the model to bind */
    public final void setModel(MainViewModel newModel) {
        model = newModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        MainViewModel currentModel = model;
        // Mask 7 covers all three bits, so any of them refreshes the bar.
        long changed = dirty & 7L;
        // Stays false when the model or its flag is null, so the bar is hidden.
        boolean loading = false;
        if (changed != 0L) {
            ObservableBoolean loadingFlag = currentModel != null ? currentModel.isLoadingFlow : null;
            updateRegistration(0, loadingFlag);
            if (loadingFlag != null) {
                loading = loadingFlag.get();
            }
        }

        if (changed != 0L) {
            ViewUtils.setVisible(progressBar, loading);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops other bits. This is harmless because executeBindings() tests them all together.
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only local id 0, the one registered in executeBindings(), is handled.
        return localFieldId == 0 ? this.onChangeModelIsLoadingFlow(((ObservableBoolean) object), fieldId) : false;
    }

    private boolean onChangeModelIsLoadingFlow(ObservableBoolean value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean status;
        // Only variable id 2 is accepted.
        if (2 == variableId) {
            status = true;
            setModel(((MainViewModel) value));
        }
        else {
            status = false;
        }

        return status;
    }
}
