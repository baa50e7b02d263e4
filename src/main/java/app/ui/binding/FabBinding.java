/*
 * Binds a ThemedButton model to one floating action button using dirty bits. setVariable or
 * invalidateAll record bits under the object's lock and request a rebind. executeBindings later
 * takes and clears those bits and writes the colours, icon, click handler and content description.
 * One ClickHandler is created on first use and then reused, with its target swapped to each new
 * model.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.view.View;

import app.style.LocalImageResource;
import app.table.items.ThemedButton;
import app.ui.util.ViewUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Bits: 0x1 means a model was set, 0x2 a full rebind from invalidateAll(); the 0x3 mask covers both.
 */
public final class FabBinding extends S1.GeneratedBindingBase {

    public final FloatingActionButton fab;

    /**
     * Read and written only inside synchronized(this) in this class; zero means nothing is
     * waiting.
     */
    public long dirtyFlags;

    public ClickHandler listener;

    public ThemedButton model;

    public FabBinding(final androidx.databinding.DataBindingComponent component, final View root, final FloatingActionButton fab) {
        super(0, root, component);
        this.fab = fab;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 still falls inside the
            // 0x3 mask that executeBindings tests.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id leaves the model untouched and returns
        // false.
        if (1 == variableId) {
            this.model = (ThemedButton) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        final long binds;
        // Snapshot and clear in one locked step, so a change made while the views are being
        // written sets fresh bits for the next pass.
        synchronized (this) {
            binds = dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ThemedButton button = model;
        final long modelFlags = binds & 0x3L;
        int themeColor;
        int iconColor;
        String label;
        LocalImageResource icon;
        ClickHandler clickHandler;
        if (modelFlags != 0 && button != null) {
            themeColor = button.themeColor;
            iconColor = button.unsetColor;
            label = button.label;
            icon = (LocalImageResource) button.view.getValue();
            clickHandler = listener;
            if (clickHandler == null) {
                clickHandler = new ClickHandler(14);
                listener = clickHandler;
            }
            clickHandler.impl = button;
        } else {
            label = null;
            themeColor = 0;
            iconColor = 0;
            icon = null;
            clickHandler = null;
        }
        if (modelFlags != 0) {
            final int sdkInt = S1.GeneratedBindingBase.SDK_INT;
            if (sdkInt >= 21) {
                this.fab.setBackgroundTintList(ColorStateList.valueOf(themeColor));
                this.fab.setImageTintList(ColorStateList.valueOf(iconColor));
            }
            ViewUtils.setClickListenerIfNotNull(this.fab, clickHandler);
            ViewUtils.setFabIcon(this.fab, icon);
            if (sdkInt >= 4) {
                this.fab.setContentDescription(label);
            }
        }
    }
}
