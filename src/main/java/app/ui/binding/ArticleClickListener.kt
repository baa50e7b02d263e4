package app.ui.binding

import android.view.View
import app.article.metadata.BookmarkToggleSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lorvato.ReporterPostCell

/**
 * The click listener of ArticleCardBinding2's views; kind selects the action: 0 bookmark toggle,
 * 1 share, 2 like, 3 survey. cell must be set before a click. Kinds whose handler no caller shows
 * yet throw, naming the kind, as the bindings' shared listener does.
 */
class ArticleClickListener(val kind: Int) : View.OnClickListener {

    @JvmField var cell: ReporterPostCell? = null

    override fun onClick(view: View) {
        val cell = cell!!
        when (kind) {
            0 -> { // bookmark: the same toggle as the toolbar's bookmark button
                val feature = cell.context2.bookmarkFeature()
                if (feature.article != null) {
                    GlobalScope.launch(Dispatchers.IO) { BookmarkToggleSync(feature).run() }
                }
            }
            2 -> cell.context2.handleLikeClick(view)
            else -> throw UnsupportedOperationException("article click listener kind $kind has no handler yet")
        }
    }
}
