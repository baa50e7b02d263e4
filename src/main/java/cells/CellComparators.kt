package cells

import app.gallery.ItemDiffComparator

/** The grids' diff checks, as their adapter specs name them: the cells' isSameItem and isContentSame. */
@Suppress("UNCHECKED_CAST")
object CellComparators {
    @JvmField
    val pagedItems = ItemDiffComparator.IDENTITY_SAME as Function2<Any?, Any?, Boolean>

    @JvmField
    val pagedContents = ItemDiffComparator.CONTENTS_SAME as Function2<Any?, Any?, Boolean>

    @JvmField
    val standardItems = ItemDiffComparator.IDENTITY_SAME_ALT as Function2<Any?, Any?, Boolean>

    @JvmField
    val standardContents = ItemDiffComparator.CONTENTS_SAME_ALT as Function2<Any?, Any?, Boolean>
}
