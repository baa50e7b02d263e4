package app.ui.binding;

import android.view.View;

import app.profilecard.ProfileCardViewModel;

/**
 * Binding of fragment_profile_card, the full-screen profile card dialog: the root (slot 0) and
 * the view model, held for the dialog's code; no view binds an expression to it.
 */
public final class ProfileCardFragmentBinding extends S1.q_2 {
    public ProfileCardViewModel mViewModel;
    public long mDirtyFlags = -1L;

    public ProfileCardFragmentBinding(View root) {
        this(root, S1.q_2.p(root, 1, null, null));
    }

    private ProfileCardFragmentBinding(View root, Object[] bindings) {
        super(0, root, null);
        ((View) bindings[0]).setTag(null);
        x(root);
        n();
    }

    public ProfileCardViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ProfileCardViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean y(int variableId, Object value) {
        // 2 is the viewModel variable, as in the other bindings.
        if (2 == variableId) {
            setViewModel((ProfileCardViewModel) value);
            return true;
        }
        return false;
    }
}
