package app.ui.binding

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lorvato.ReporterPostCell
import lorvato.profileClick

/**
 * The click listener of a reporter post's views (ArticleCardBinding2); kind selects the action:
 * 0 a tap on the post opens it, as a tap on any cell does; 1 the edit button shows the post's edit
 * menu; 2 the author's name or picture opens the author's profile. cell must be set before a click.
 * Kind 3, the progress bar of a post being sent (its stop mark, contentDescriptions.cancelPost),
 * has no handler that any caller shows: it throws, naming the kind, as the bindings' shared
 * listener does.
 */
class ArticleClickListener(val kind: Int) : View.OnClickListener {

    @JvmField var cell: ReporterPostCell? = null

    override fun onClick(view: View) {
        val cell = cell!!
        when (kind) {
            0 -> cell.bind(view)
            1 -> cell.context2.showPopupMenu(view)
            2 -> cell.context2.articleDetail.authorsProfile?.let { profile ->
                GlobalScope.launch(Dispatchers.Main) { cell.profileClick(profile, view) }
            }
            else -> throw UnsupportedOperationException("article click listener kind $kind has no handler yet")
        }
    }
}
