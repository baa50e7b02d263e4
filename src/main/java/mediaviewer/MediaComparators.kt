package mediaviewer

import app.mediaviewer.MediaDiffCallback

/** The media viewer pager's diff checks, as its adapter spec names them (MediaDiffCallback). */
@Suppress("UNCHECKED_CAST")
object MediaComparators {
    /** Two pages are the same item when their media items are equal. */
    @JvmField
    val items = MediaDiffCallback.ITEMS_SAME as Function2<Any?, Any?, Boolean>

    /** A page's contents never change once it is the same item. */
    @JvmField
    val contents = MediaDiffCallback.CONTENTS_SAME as Function2<Any?, Any?, Boolean>
}
