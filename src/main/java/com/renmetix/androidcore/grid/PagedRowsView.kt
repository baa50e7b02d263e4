/*
 * Extends the paged grid so its cells default to a rows layout.
 */
package com.renmetix.androidcore.grid

import android.content.Context
import android.util.AttributeSet
import app.gallery.LayoutType

class PagedRowsView(
    context: Context,
    attrs: AttributeSet
) : PagedGridView(context, attrs, 0) {

    init {
        // Content changes are taken not to resize the view.
        setHasFixedSize(true)
    }

    override val defaultLayoutType: LayoutType
        get() = LayoutType.ROWS

}
