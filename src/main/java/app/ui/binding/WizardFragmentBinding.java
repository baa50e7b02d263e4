package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.wizard.WizardViewModel;

import com.renmetix.tzorg.R;

/**
 * Binding of fragment_wizard: the wizard's navigation host, with the wizard's view model as its
 * one variable.
 */
public class WizardFragmentBinding extends S1.q_2 {
    public WizardViewModel mViewModel;
    public long mDirtyFlags;

    public WizardFragmentBinding(View root) {
        super(0, root, null);
        setRootTag(root);
        n();
    }

    public static WizardFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new WizardFragmentBinding(inflater.inflate(R.layout.fragment_wizard, parent, attachToParent));
    }

    public WizardViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(WizardViewModel viewModel) {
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
        return false;
    }
}
