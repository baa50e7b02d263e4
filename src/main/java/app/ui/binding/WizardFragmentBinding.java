/*
 * Drives the wizard's app bar and toolbar from the view model's flow. The flow's navigator
 * LiveData holds a WizardNavBarConfig, which in turn holds two LiveData flags: whether Next shows
 * and whether it finishes the wizard. setViewModel, observed changes and invalidateAll each set a
 * dirty bit and request a rebind. executeBindings ignores which bit was set and rebuilds the whole
 * chain on every pass, re-registering all three observed values.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.navbar.WizardNavBarConfig;
import androidx.lifecycle.LiveData;
import app.ui.util.ViewUtils;
import app.wizard.WizardController;
import app.wizard.WizardViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.tzorg.R;

/**
 * Binding of fragment_wizard: the wizard's bar over its steps' navigation host, with the wizard's
 * view model as its one variable. The bar follows the wizard's current bar config (its navigator),
 * and within it whether Next shows and whether it finishes. Bits: 1 an observed value, 2 the view
 * model, 4 full refresh.
 */
public class WizardFragmentBinding extends S1.GeneratedBindingBase {
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public WizardViewModel mViewModel;
    public long mDirtyFlags;

    public WizardFragmentBinding(View root) {
        this(root, S1.GeneratedBindingBase.mapBindings(root, 3, null, null));
    }

    private WizardFragmentBinding(View root, Object[] bindings) {
        // localFieldIds: 0 the navigator, 1 the Next state, 2 the final state
        super(3, root, null);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.toolbar.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass so the bar is configured even before a view model arrives.
        invalidateAll();
    }

    public static WizardFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new WizardFragmentBinding(inflater.inflate(R.layout.fragment_wizard, parent, attachToParent));
    }

    public WizardViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(WizardViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Any missing link in the chain yields null, and registering null drops the observer that
        // slot held before.
        WizardController flow = mViewModel != null ? mViewModel.flow : null;
        LiveData navigator = flow != null ? flow.getNavigator() : null;
        // The navigator is registered first, so a new config triggers a pass that registers that
        // config's own flags in slots 1 and 2, replacing the old config's.
        updateLiveDataRegistration(0, navigator);
        WizardNavBarConfig config = navigator != null ? (WizardNavBarConfig) navigator.getValue() : null;
        LiveData showForward = config != null ? config.showForwardNavigation : null;
        LiveData isFinal = config != null ? config.forwardNavigationIsFinal : null;
        updateLiveDataRegistration(1, showForward);
        updateLiveDataRegistration(2, isFinal);
        ViewUtils.bindAppBar(appBar, config);
        // safeUnbox turns a missing or unset flag into false, so until values arrive Next is
        // hidden and not final.
        ViewUtils.bindToolbar(toolbar, config, S1.GeneratedBindingBase.safeUnbox(showForward != null ? (Boolean) showForward.getValue() : null),
                S1.GeneratedBindingBase.safeUnbox(isFinal != null ? (Boolean) isFinal.getValue() : null));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only field id 0 counts, and the local slot is not checked, so a change in any of the
        // three observed values sets bit 1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // No variable is settable this way; the view model reaches the binding only through
        // setViewModel.
        return false;
    }
}
