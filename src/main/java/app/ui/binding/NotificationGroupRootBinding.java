package app.ui.binding;

import android.view.View;

import app.table.items.NotificationGroupItem;

/**
 * Binding of notification_group_root_view, the head of a notification group that
 * NotificationGroupBinding includes: the root (slot 0) and the group item, which the including
 * binding hands on; no view binds an expression to it.
 */
public final class NotificationGroupRootBinding extends S1.q_2 {
    public NotificationGroupItem mViewModel;
    public long mDirtyFlags = -1L;

    public NotificationGroupRootBinding(View root) {
        this(root, S1.q_2.p(root, 1, null, null));
    }

    private NotificationGroupRootBinding(View root, Object[] bindings) {
        super(0, root, null);
        ((View) bindings[0]).setTag(null);
        x(root);
        n();
    }

    public void setViewModel(NotificationGroupItem viewModel) {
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
            setViewModel((NotificationGroupItem) value);
            return true;
        }
        return false;
    }
}
