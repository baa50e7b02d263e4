package app.search2

import android.text.format.DateUtils
import android.view.View
import app.agenda.AgendaItem
import app.agenda.AgendaStyle
import app.channelfilter.AgendaItemArticle
import app.dates.isSameDay
import app.lifecycle.CellLifecycle
import app.style.StyleResolver
import com.renmetix.androidcore.engine.timeline.ArticleDetail
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

/**
 * An article context for an agenda event: its dates, time zone, location and speaker come from
 * the article's meta values.
 */
open class AgendaDetail(articleDetail: ArticleDetail, parent: ChildContext) : LorvaTo(articleDetail, parent) {
    /** The article detail the event was made from. */
    @JvmField val item: ArticleDetail = articleDetail
    @JvmField val dates = AgendaItemArticle(articleDetail.article)
    @JvmField val timeZone: TimeZone = dates.getTimeZone()
    val allDay: Boolean get() = dates.isAllDay
    val title: String? get() = articleDetail.article.title
    val locationLazy: Lazy<Any?> = lazy(ChannelAttributeSupplier(this, 1))
    val location: String? get() = locationLazy.value as String?
    @Suppress("UNCHECKED_CAST")
    val speaker: Lazy<String?> = lazy(ChannelAttributeSupplier(this, 2)) as Lazy<String?>
    val timeZoneLabel: String get() = timeZone.getDisplayName(timeZone.inDaylightTime(Date()), TimeZone.SHORT, appConfig.locale)

    /** The event's length as elapsed time ("1:30:00"); null without a start or an end. */
    val duration: String?
        get() {
            val start = dates.startDate ?: return null
            val end = dates.endDate ?: return null
            return DateUtils.formatElapsedTime((end.time - start.time) / 1000)
        }

    /** An agenda row in the agenda's style; any other style draws the article's cell. */
    @Suppress("UNCHECKED_CAST")
    override fun createRenderer(style: StyleResolver, map: Map<String, Any?>?, lifecycle: CellLifecycle?): lorvato.LorvaTo =
        if (style is AgendaStyle) AgendaItem(this, map, style, lifecycle as ((View, ChildContext) -> Unit)?) else super.createRenderer(style, map, lifecycle)

    /** The intro of the event's article. */
    fun getSubtitle(): String? = articleDetail.article.intro

    /** True when the event has no end, or ends on the day that it starts. */
    fun isEndMissingOrEqual(): Boolean {
        val start = dates.startDate
        val end = dates.endDate
        return end == null || start == null || isSameDay(start, end)
    }

    /** "start – end" as times of day (dates for an all-day event); null without a start. */
    fun getTimeRangeText(): String? =
        if (allDay) getDateText(false) else formatRange(DateFormat.getTimeInstance(DateFormat.SHORT, appConfig.locale))

    /** "start – end" as dates, with the times of day when [withTime]; null without a start. */
    fun getDateText(withTime: Boolean): String? = formatRange(
        if (withTime && !allDay) DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, appConfig.locale)
        else DateFormat.getDateInstance(DateFormat.MEDIUM, appConfig.locale)
    )

    private fun formatRange(format: DateFormat): String? {
        val start = dates.startDate ?: return null
        format.timeZone = timeZone
        val from = format.format(start)
        val to = dates.endDate?.let { format.format(it) }
        return if (to == null || to == from) from else "$from – $to"
    }
}
