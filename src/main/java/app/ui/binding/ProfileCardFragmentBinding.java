/*
 * Shows the profile card view model's name in one TextView. setViewModel, called directly or
 * through variable 2, stores the model and sets bit 1 under the lock, then asks for a rebind.
 * executeBindings clears the flags and writes the name, or null when there is no model. Nothing is
 * observed, so a later change to the model's name appears only after another setViewModel or
 * invalidateAll.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.profilecard.ProfileCardViewModel;

/**
 * Binding of fragment_profile_card, the full-screen profile card dialog: the root (slot 0), the
 * person's name (slot 1) and the view model, whose name it shows.
 */
public final class ProfileCardFragmentBinding extends S1.GeneratedBindingBase {
    public ProfileCardViewModel mViewModel;
    /**
     * The initial -1 is replaced by 1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final TextView name;

    public ProfileCardFragmentBinding(View root) {
        this(root, S1.GeneratedBindingBase.mapBindings(root, 2, null, null));
    }

    private ProfileCardFragmentBinding(View root, Object[] bindings) {
        super(0, root, null);
        ((View) bindings[0]).setTag(null);
        name = (TextView) bindings[1];
        name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ProfileCardViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ProfileCardViewModel viewModel) {
        synchronized (this) {
            // The model and the bit are set in one locked block, so executeBindings, which reads
            // the model under the same lock, sees both together.
            mViewModel = viewModel;
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        ProfileCardViewModel viewModel;
        synchronized (this) {
            // The flags are cleared without being checked, since there is only one bit and every
            // pass rewrites the name.
            mDirtyFlags = 0L;
            viewModel = mViewModel;
        }
        name.setText(viewModel != null ? viewModel.name : null);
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Nothing is registered for observation, so no field change marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 2 is the viewModel variable, as in the other bindings.
        if (2 == variableId) {
            setViewModel((ProfileCardViewModel) value);
            return true;
        }
        return false;
    }
}
