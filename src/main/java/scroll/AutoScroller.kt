package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The carousel's auto-scroll: each run moves [view] on to the page after the first one shown,
 * back to the first page after the last, and comes again 7.5 s later. The view posts it and
 * removes it (on detach, focus and touch). [kind] is the variant its caller builds (16: a
 * carousel of articles).
 */
class AutoScroller(private val view: RecyclerView, val kind: Int) : Runnable {
    override fun run() {
        val count = view.adapter?.itemCount ?: 0
        val layoutManager = view.layoutManager as? LinearLayoutManager
        if (count > 1 && layoutManager != null) {
            val current = layoutManager.findFirstVisibleItemPosition()
            view.smoothScrollToPosition(if (current + 1 >= count) 0 else current + 1)
        }
        view.postDelayed(this, 7500L)
    }
}
