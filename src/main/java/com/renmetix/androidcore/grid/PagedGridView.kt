package com.renmetix.androidcore.grid

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.SimpleItemAnimator
import cells.CellData
import app.chat.ui2.CaptureDispatcher
import app.comments.RunnableDispatcher
import app.gallery.StyledRecyclerView
import app.media4.DiffCallbackConfig
import app.media4.DiffItemCallback
import app.media4.SingleListAdapter

open class PagedGridView(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
    StyledRecyclerView(context, attrs) {

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }

    val cellAdapter = DiffCallbackConfig<CellData>().let { config ->
        CaptureDispatcher(this, 15).invoke(config)
        SingleListAdapter(config.binder, config.key, DiffItemCallback(config, 1))
    }

    var cells: CellData?
        get() = cellAdapter.differ.current()
        set(value) {
            cellAdapter.differ.update(value)
            // The flag is cleared before posting, so only the first assignment after it is set
            // schedules the follow-up; later assignments just update the list.
            if (pendingCells) {
                pendingCells = false
                post(RunnableDispatcher(this, 4, value))
            }
        }

    /** Scroll to the last cell on the next cells (false: to the first); Java sets it directly. */
    @JvmField var scrollEnabled = false

    /** Set to scroll once when the next cells arrive; Java sets it directly. */
    @JvmField var pendingCells = false

    /**
     * Binds a cell to its row's binding (the adapter's binder, SwitchingComposeLambda): the item
     * under variable 1 and its view state under 6, as the cell layouts read them.
     */
    fun bindItem(binding: androidx.databinding.ViewDataBinding, item: app.gallery.ContentItem) {
        binding.setVariable(1, item)
        binding.setVariable(6, item.viewState)
    }

    /** Brings the cell at [position] into view (the first or last comment, a selected comment). */
    fun scrollToItem(position: Int) = scrollToPosition(position)

    init {
        // Kotlin runs initializers in declaration order, so cellAdapter already exists here.
        adapter = cellAdapter
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }
}
