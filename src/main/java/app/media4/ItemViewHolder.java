/*
 * A RecyclerView row holder that keeps its data binding and its own lifecycle, so LiveData in the
 * row's layout follows the row rather than the screen. The adapters move this lifecycle to STARTED
 * when the row is attached and back to CREATED when it is detached.
 */
package app.media4;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder implements LifecycleOwner {
    public final ViewDataBinding binding;
    public final LifecycleRegistry lifecycleOwner;

    public ItemViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.binding = viewDataBinding;
        this.lifecycleOwner = new LifecycleRegistry(this);
    }

    @Override // androidx.lifecycle.LifecycleOwner
    public final LifecycleRegistry getLifecycle() {
        return this.lifecycleOwner;
    }
}
