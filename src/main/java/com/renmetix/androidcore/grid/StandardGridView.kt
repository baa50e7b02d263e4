package com.renmetix.androidcore.grid

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.SimpleItemAnimator
import binding.ArgumentBinder
import app.chat.ui2.CaptureDispatcher
import app.gallery.ContentItem
import app.gallery.StyledRecyclerView

class StandardGridView(context: Context, attrs: AttributeSet) :
    StyledRecyclerView(context, attrs) {

    val cellsAdapter = ArgumentBinder.createListAdapter<ContentItem>(CaptureDispatcher(this, 16))

    /** Null while the screen's cells load: the screens' bindings hand the list on before it has loaded. */
    var cells: List<ContentItem>?
        get() = cellsAdapter.currentItems
        set(value) { cellsAdapter.submitList(value) }

    /**
     * Binds a cell to its row's binding (the adapter's binder, SwitchingComposeLambda): the item
     * under variable 1 and its view state under 6, as the cell layouts read them.
     */
    fun bindItem(binding: androidx.databinding.ViewDataBinding, item: app.gallery.ContentItem) {
        binding.setVariable(1, item)
        binding.setVariable(6, item.viewState)
    }

    init {
        // cellsAdapter is built in its property initializer, which Kotlin runs before this block,
        // so it already exists here.
        adapter = cellsAdapter
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

}
