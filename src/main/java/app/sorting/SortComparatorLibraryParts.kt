package app.sorting

import android.view.View
import com.renmetix.androidcore.engine.bookmarks.Bookmark
import app.birthday.cells.BirthdayProfileCell
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import app.model.ContentCollection
import app.magazine.PositionedValue
import app.labels.LabeledEntry
import app.ranking.RankedEntry
import Jb.B_2
import Jb.U_2
import K2.p_2
import K2.x_2
import app.channelfilter.AgendaItemArticle
import app.search2.ProfileContext2
import androidx.core.view.ViewCompat
import insert.InsertBase
import java.util.Comparator
import kotlin.math.min

/**
 * Orderings of library classes that the recovered SortComparator carried beside the app's own,
 * moved here unchanged: reflected methods by name (5), kotlin-reflect descriptors by name and by
 * their comparator (6, 7), RecyclerView's DiffUtil diagonals (8) and GapWorker tasks (9). They reach
 * library internals under shrunk names (Jb, K2) that the real libraries keep private; no project
 * file builds these kinds. This file does not compile and stays out of the build (README).
 */
class SortComparatorLibraryParts(private val factory: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (factory) {
            5 -> return compareValues((o1 as Method).name, (o2 as Method).name)

            6 -> return compareValues((o1 as U_2).name, (o2 as U_2).name)

            7 -> return (B_2.i.l(
                o1,
                o2,
            ) as Number).toInt()

            8 -> return (o1 as p_2).a - (o2 as p_2).a

            9 -> {
                o1 as x_2
                o2 as x_2
                if ((o1.d == null) != (o2.d == null)) return if (o1.d == null) 1 else -1
                // Entries with d first, then those with a set, then b descending and c ascending
                if (o1.a != o2.a) return if (o1.a) -1 else 1
                val cmp = o2.b - o1.b
                return if (cmp != 0) cmp else o1.c - o2.c
            }

            else -> throw IllegalArgumentException("Unknown kind $factory")
        }
    }
}
