package app.ui.binding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.renmetix.tzorg.R;

import agenda.AgendaViewModel;

/**
 * The agenda screen's binding (fragment_agenda): the included pager with its tabs
 * (agenda_master_view) and, on tablets, a divider. The presenter is handed on to the pager.
 * Dirty bits: 0x1 the included pager changed, 0x2 the presenter, 0x4 full rebind.
 */
public class AgendaFragmentBinding extends BaseButtonBinding {
    public static final S1.GeneratedBindingBase.Includes sIncludes = new S1.GeneratedBindingBase.Includes(2);

    static {
        sIncludes.setIncludes(0, new String[]{"agenda_master_view"}, new int[]{1}, new int[]{R.layout.agenda_master_view});
    }

    public long mDirtyFlags;
    /** The included pager and the tablet's divider, under the names the mapper reads them by. */
    public final PagerTabsBinding agendaBinding;
    public final View dividerView;

    public AgendaFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, PagerTabsBinding agendaBinding, View dividerView) {
        super(bindingComponent, root, agendaBinding, dividerView);
        this.agendaBinding = agendaBinding;
        this.dividerView = dividerView;
    }

    @Override
    public final void setPresenter(AgendaViewModel presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A new presenter or a full rebind is pushed down; the pager handles its own changes.
        if ((dirtyFlags & 6L) != 0L) {
            mContainer.bindPage(mPresenter);
        }
        mContainer.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return mContainer.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        mContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (variableId != 2) {
            return false;
        }
        setPresenter((AgendaViewModel) value);
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        mContainer.setLifecycleOwner(owner);
    }
}
