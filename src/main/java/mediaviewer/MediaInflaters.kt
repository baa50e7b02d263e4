package mediaviewer

import app.mediaviewer.MediaPageLayoutGetter

/** The layout key of a media viewer page, as the pager's adapter spec names it: the page item's layout. */
object MediaInflaters {
    @JvmField
    val page: Function1<Any?, Any?> = MediaPageLayoutGetter.INSTANCE
}
