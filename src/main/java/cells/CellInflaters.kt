package cells

import app.gallery.ViewTypeResolver

/** The layout key of a grid cell, as the grids' adapter specs name it (ViewTypeResolver). */
object CellInflaters {
    /** A paged grid: a cell not loaded yet (null) takes the placeholder layout. */
    @JvmField
    val paged = { it: Any? -> ViewTypeResolver.PLACEHOLDER_TYPE.invoke(it) }

    /** A standard grid: every cell is there, and takes its own layout. */
    @JvmField
    val standard = { it: Any? -> ViewTypeResolver.DEFAULT_TYPE.invoke(it) }
}
