/*
 * Forwards a BirthdaysViewModel into the included list binding held in holder. It keeps that child
 * in step with itself: executing, pending checks, invalidation and the lifecycle owner all reach
 * the child as well.
 */
package app.ui.binding;

import androidx.lifecycle.LifecycleOwner;

import app.birthdays.BirthdaysViewModel;

/**
 * The body that the phone and tablet bindings of fragment_birthdays share: the birthdays model is
 * handed on to the included list. Bits: 0x1 the model, 0x2 everything.
 */
public abstract class BirthdaysBindingBody extends ItemBinding {
    /**
     * Starts at -1 so a first pass forwards the model; invalidateAll narrows it to 2.
     */
    public long mDirtyFlags = -1L;

    protected BirthdaysBindingBody(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, PagedSearchBinding birthdaysBinding, android.view.View dividerView) {
        super(bindingComponent, root, birthdaysBinding, dividerView);
    }

    @Override
    public final void setItem(BirthdaysViewModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 1 (model) or 2 (full) pushes the model, possibly null, into the child. The child's
        // own pending bindings then run on every pass.
        if ((dirtyFlags & 3L) != 0L) {
            holder.setRowsModel(item);
        }
        holder.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Its own bits decide first; with none set, the child's pending state decides.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return holder.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        holder.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        holder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 1 is the item variable.
        if (1 == variableId) {
            setItem((BirthdaysViewModel) value);
            return true;
        }
        return false;
    }
}
