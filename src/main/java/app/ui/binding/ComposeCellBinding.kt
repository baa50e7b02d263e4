package app.ui.binding

import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.gallery.ContentItem
import app.table.items.NewsletterSubscribeItem

/**
 * Binding of the layouts whose root is a ComposeView: cell_composable_item (kind 0) and
 * compose_view_layout (kind 1). The list's item (variable 1) draws itself there through its
 * Content, the settings table's newsletter row through its content. Bits: 0x1 the item, 0x2 full rebind.
 */
class ComposeCellBinding(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    @JvmField val composeView: ComposeView,
    @JvmField val kind: Int,
) : S1.GeneratedBindingBase(1, root, bindingComponent) {
    @JvmField
    var mDirtyFlags = -1L
    var item: Any? = null

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 1) return false
        item = value
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        notifyPropertyChanged(1)
        requestRebind()
        return true
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 2L }
        requestRebind()
    }

    override fun executeBindings() {
        val flags = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0L } }
        if (flags and 3L != 0L) {
            val shown = item
            composeView.setContent {
                if (shown is NewsletterSubscribeItem) shown.content(0, currentComposer) else (shown as ContentItem?)?.Content(0, currentComposer)
            }
        }
    }
}
