/*
 * Implements a comparator whose ordering is chosen by the constructor's integer, with one branch
 * per mode. Any unlisted mode falls back to ordering Views by their top edge. Each branch casts
 * both arguments to the type it expects, so mixed element types or nulls throw instead of
 * returning an order.
 */
package app.sorting

import android.view.View
import com.renmetix.androidcore.engine.bookmarks.Bookmark
import app.birthday.cells.BirthdayProfileCell
import java.text.SimpleDateFormat
import app.search2.ChannelContext as ContentCollection
import app.magazine.PositionedValue
import app.settings2.PreferenceOption as LabeledEntry
import app.ranking.RankedEntry
import app.channelfilter.AgendaItemArticle
import app.search2.ProfileContext2
import androidx.core.view.ViewCompat
import insert.InsertBase
import java.util.Comparator
import kotlin.math.min

class SortComparator(private val factory: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (factory) {
            0 -> return compareValues(
                (o1 as Bookmark).cdate,
                (o2 as Bookmark).cdate,
            )

            1 -> return compareValues(
                (o1 as AgendaItemArticle).startDate,
                (o2 as AgendaItemArticle).startDate,
            )

            // Relies on o1's own compareTo, so both elements must be comparable with each other.
            2 -> return (o1 as Comparable<Any?>).compareTo(o2)
            3 -> {
                // Compares from the second character on; ';' sorts before any other character
                o1 as CharArray
                o2 as CharArray
                val l1 = o1.size
                val l2 = o2.size
                val len = min(l1, l2)
                // Index 0 is skipped, so arrays that differ only in their first character compare
                // as equal.
                var i = 1
                while (i < len) {
                    val c1 = o2[i]
                    val c2 = o1[i]
                    if (c2 < c1) {
                        if (c1 == ';') return 1
                        return -1
                    } else if (c2 > c1) {
                        if (c2 == ';') return -1
                        return 1
                    }
                    i++
                }

                // With "xab" against "xa", the loop ends at i = 2; o1 is longer and its next char
                // 'b' is not ';', so the result is 1. Swapped, the result is -(3 - 2 + 10) = -11.
                // A ';' as the next char puts the longer array first instead.
                if (o1.size > i) {
                    if (o1[i] == ';') return -1
                } else if (l2 <= i) {
                    // Equal lengths after a matching tail give 0, as do two arrays that are both
                    // shorter than two characters.
                    return 0
                } else if (o2[i] != ';') {
                    // shorter first
                    return -(l2 - i + 10)
                }

                return 1
            }

            4 -> return compareValues(
                ((o1 as Pair<*, *>).first as InsertBase).index,
                ((o2 as Pair<*, *>).first as InsertBase).index,
            )

            // Orders the same way as mode 4, by the index of each pair's first component.
            10 -> return compareValues(
                ((o1 as Pair<*, *>).first as InsertBase).index,
                ((o2 as Pair<*, *>).first as InsertBase).index,
            )

            11 -> return compareValues((o1 as PositionedValue).position, (o2 as PositionedValue).position)
            // Formatting to yyyyMMdd makes string order match date order at day precision, so two
            // birthdays on the same day compare as 0 whatever their time.
            12 -> return compareValues(
                SimpleDateFormat("yyyyMMdd").format((o1 as ProfileContext2).nextBirthday()),
                SimpleDateFormat("yyyyMMdd").format((o2 as ProfileContext2).nextBirthday()),
            )

            13 -> return compareValues(
                ((o1 as BirthdayProfileCell).profile.lastName),
                ((o2 as BirthdayProfileCell).profile.lastName),
            )

            14 -> {
                o1 as IntArray
                o2 as IntArray
                // Ascending by first element: [3] against [7] gives -4.
                return o1[0] - o2[0]
            }

            15 -> return compareValues((o1 as ContentCollection).sortKey(), (o2 as ContentCollection).sortKey())
            16 -> return compareValues(
                (o1 as LabeledEntry).label,
                (o2 as LabeledEntry).label,
            )
            17 -> {
                val ks = o1 as RankedEntry
                val es = o2 as RankedEntry
                // Ascending by rank; the sign of the difference is the result, so ranks 2 and 5
                // give -3.
                return ks.rank - es.rank
            }

            18 -> {
                o1 as View
                o2 as View
                val ucl1 = ViewCompat.getZ(o1)
                val ucl2 = ViewCompat.getZ(o2)
                // A larger elevation (z) sorts first, giving descending order.
                return if (ucl1 > ucl2) -1 else if (ucl1 < ucl2) 1 else 0
            }

            else -> return (o1 as View).top - (o2 as View).top
        }
    }
}
