package com.renmetix.androidcore.grid.article.style

import app.search2.ChildContext
import app.style.StyleResolver

/**
 * The style of an article cell read from its own context, with [styles] over it; the toolbar
 * uses it when it is given no style.
 */
open class CellStyle(context: ChildContext, styles: Map<*, *>?) : StyleResolver(context, styles, null)
