/*
 * Renders one agenda event as a Compose timeline row: a fixed-width date column, a vertical
 * divider with a status dot, and a weighted column with title, location, speaker and summary. Each
 * display choice is read from a row style resolver built by createViewState, and groupBy decides
 * how the start text reads when the event has no end date. Taps go through bind, which prefers an
 * injected binder and otherwise hands the content to ActionRouter. isSameItem adds date, location
 * and speaker checks on top of the base identity check.
 */
package app.agenda

import app.agenda.GroupBy as AgendaGrouping
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.composables.StyleIcon
import app.gallery.ContentItem
import app.dates.isSameDay
import content.PropertyKey as InfoKey
import app.navigation.ActionRouter
import app.main.AppComponent
import app.style.IconSource
import app.style.StyleKey
import app.style.StyleResolver
import lorvato.LorvaTo
import app.search2.AgendaDetail
import app.search2.ChannelContext
import app.search2.ChildContext as ContentContext
import com.renmetix.tzorg.R
import i18n.StringKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Date

/**
 * Agenda row showing an event's dates, title, location, speaker and summary.
 */
class AgendaItem(
    context: AgendaDetail,
    map: Map<String, Any?>?,
    agendaStyle: AgendaStyle,
    binder: ((View, ContentContext) -> Unit)?
) : LorvaTo(context, map, binder) {

    /**
     * Stays false unless set on the item; when true, Content draws an AgendaDateHeader for the
     * start date above the row.
     */
    var showDateHeader = false

    val agendaStyle = agendaStyle
    val agendaContext: AgendaDetail = context

    // The channel's group-by setting wins over the style's, falling back to grouping by day
    val groupBy: AgendaGrouping = AgendaGrouping.fromValue(
        (context.parent as? ChannelContext)?.channel?.getInfoProperty(InfoKey.GROUP_BY)?.valueAs(String::class.java, false)
    ) ?: AgendaGrouping.fromValue(agendaStyle.getStringProperty(StyleKey.GROUP_BY)) ?: AgendaGrouping.DAY
    /**
     * Both are computed on first read and then kept. The speaker value must be a String or null,
     * because the cast throws on any other type.
     */
    val location: String? by lazy { context.location }
    val speaker: String? by lazy { context.speaker.value as String? }

    init {
        context.settingsManager.lookup("contentDescriptions.activeEventIndicator")
            ?: (context.rootContext.root.component as AppComponent).context.getString(R.string.active_event_indicator)
    }

    /**
     * A configured settings string takes precedence over the bundled resource. The fallback needs
     * the root component to be an AppComponent, or the cast throws.
     */
    val locationDescription: String = context.settingsManager.lookup("contentDescriptions.eventLocation")
        ?: (context.rootContext.root.component as AppComponent).context.getString(R.string.event_location)
    val speakerDescription = context.settingsManager.lookupProject(StringKey.CONTENT_DESCRIPTION_SPEAKER)

    override fun getLayoutId(): Int = R.layout.cell_composable_item
    val isFixedSize = true

    /**
     * Two rows count as the same item only if the base check passes and their start dates, end
     * dates, location and speaker value are all equal.
     */
    override fun isSameItem(other: ContentItem): Boolean {
        if (other !is AgendaItem) {
            return false
        }

        if (!super.isSameItem(other)) {
            return false
        }

        val otherContext = other.agendaContext

        return agendaContext.dates.startDate == otherContext.dates.startDate && agendaContext.dates.endDate == otherContext.dates.endDate &&
            agendaContext.location == otherContext.location && agendaContext.speaker.value == otherContext.speaker.value
    }

    /**
     * The result equals the base content check, limited to other AgendaItem instances.
     */
    override fun isContentSame(other: ContentItem): Boolean {
        if (other !is AgendaItem) {
            return false
        } else if (super.isContentSame(other)) {
            return true
        }
        return false
    }

    /** The event's title: the article title that the cell keeps in its footer slot. */
    fun title(): String? = footer

    /** The text under the details: the cell's intro line with its description. */
    fun summary(): String? = title2

    /**
     * If the style leaves this property unset, the row counts as having a detail view, so it is
     * tappable and shows the arrow.
     */
    val hasDetail: Boolean
        get() = agendaStyle.getBooleanProperty(StyleKey.HAS_DETAIL) ?: true

    /**
     * An injected binder always wins. Without one, the row opens its content on the main
     * dispatcher only when hasDetail is true, and otherwise does nothing.
     */
    override fun bind(view: View) {
        val handler = binder
        if (handler != null) {
            handler(view, context)
        } else if (hasDetail) {
            GlobalScope.launch(Dispatchers.Main) {
                ActionRouter(context.rootContext).handleContent(context, view, true)
            }
        }
    }

    /** Draws [Content] with the list's composer, as ComposeCellBinding calls it. */
    @Suppress("UNCHECKED_CAST")
    override fun Content(changed: Int, composer: androidx.compose.runtime.Composer) {
        (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed)
    }

    private val content: @Composable () -> Unit = { Content() }

    @Composable
    fun Content() {
        // The cast holds because createViewState below always returns a DefaultAgendaRowStyle.
        val style = createViewState() as DefaultAgendaRowStyle
        // The optional date header sits in the same column as the row, above it, so it scrolls
        // together with its first event.
        Column {
            if (showDateHeader) {
                val date = (context as AgendaDetail).dates.startDate
                AgendaDateHeader(date, agendaStyle, context, styleMap).render()
            }
            val view = LocalView.current
            // The Min intrinsic height gives the row the height of its tallest child, which lets
            // the divider's fillMaxHeight span the full row. The whole row drops to 0.25 alpha
            // while dates.isInProgress is true.
            val rowModifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .background(Color(style.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR)))
                .alpha(if (agendaContext.dates.isInProgress) 0.25f else 1f)
            // A row without detail is not clickable. Instead its descendants are merged into a
            // single accessibility node.
            Row(
                if (hasDetail) rowModifier.clickable { bind(view) } else rowModifier.semantics(mergeDescendants = true) {},
                verticalAlignment = Alignment.CenterVertically
            ) {
                val dates = agendaContext.dates
                val allDay = agendaContext.allDay
                Column(
                    Modifier.width(104.dp).padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Start text choice, for example: a 10:00–11:00 event on one day that is not
                    // all-day shows the time range. A multi-day or all-day event shows the date.
                    // With no end date, DAY grouping shows the time range. Any other grouping
                    // shows the date for all-day events, or otherwise "date range", or just the
                    // date when the range text is null.
                    if (style.getBooleanProperty(StyleKey.SHOW_START_DATE) ?: true) {
                        val start = dates.startDate
                        val startText = if (start != null) {
                            val end = dates.endDate
                            if (end != null) {
                                if (isSameDay(start, end) && !allDay) {
                                    agendaContext.getTimeRangeText()
                                } else {
                                    agendaContext.getDateText(false)
                                }
                            } else {
                                when (groupBy) {
                                    AgendaGrouping.DAY -> agendaContext.getTimeRangeText()
                                    else -> if (allDay) {
                                        agendaContext.getDateText(false)
                                    } else {
                                        val date = agendaContext.getDateText(false)
                                        agendaContext.getTimeRangeText()?.let { "$date $it" } ?: date
                                    }
                                }
                            }
                        } else {
                            null
                        }
                        // A null start text, caused by a missing start date, leaves the date
                        // column without a start line rather than showing an empty Text.
                        if (startText != null) {
                            Text(
                                startText,
                                style = style.getTextStyle(StyleKey.START_DATE_FONT, StyleKey.START_DATE_TEXT_COLOR).toTextStyle()
                            )
                        }
                    }
                    // The end time appears only for same-day, timed events with both dates set.
                    // Multi-day and all-day events show no end line here.
                    if (style.getBooleanProperty(StyleKey.SHOW_END_DATE) ?: true) {
                        val start = dates.startDate
                        val end = if (start != null) dates.endDate else null
                        val endText = if (start != null && end != null) {
                            if (isSameDay(start, end) && !allDay) {
                                dates.endDate?.let { endDate ->
                                    val timeInstance = DateFormat.getTimeInstance(DateFormat.SHORT, agendaContext.appConfig.locale)
                                    timeInstance.timeZone = agendaContext.timeZone
                                    timeInstance.format(endDate)
                                }
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        if (endText != null) {
                            Text(
                                endText,
                                style = style.getTextStyle(StyleKey.END_DATE_FONT, StyleKey.END_DATE_TEXT_COLOR).toTextStyle()
                            )
                        }
                    }
                    // Duration needs both dates set and both on the same day. A multi-day event
                    // shows no duration.
                    val durationText = dates.startDate?.let { start ->
                        dates.endDate?.let { end -> if (isSameDay(start, end)) agendaContext.duration else null }
                    }
                    if (durationText != null) {
                        Text(durationText, style = style.detailTextStyle().toTextStyle())
                    }
                }
                // The center alignment places the dot over the middle of the 1dp divider, which
                // forms the timeline marker.
                Box(contentAlignment = Alignment.Center) {
                    val separatorColor = Color(style.getColorProperty(StyleKey.SEPARATOR_COLOR))
                    Divider(Modifier.fillMaxHeight().width(1.dp), separatorColor)
                    val dotModifier = Modifier
                        .size(16.dp)
                        .border(1.dp, Color(style.getColorProperty(StyleKey.SEPARATOR_COLOR)), CircleShape)
                    // The event is active only when start <= now < end. For example, with
                    // 10:00–11:00 and now exactly 11:00, the end check fails and the dot is
                    // inactive. A missing date also counts as inactive.
                    val isActive = dates.startDate?.let { start ->
                        dates.endDate?.let { end ->
                            val now = Date()
                            start <= now && end > now
                        }
                    } ?: false
                    Box(
                        dotModifier.background(
                            if (isActive) {
                                Color(style.getColorProperty(StyleKey.ACTIVE_DOT_COLOR))
                            } else {
                                // An inactive dot is filled with the row background, so it covers
                                // the divider line and only its border ring shows.
                                Color(style.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR))
                            },
                            CircleShape
                        )
                    )
                }
                // This column is the only weighted child, so it takes the width left over by the
                // 104dp date column, the 16dp dot box and the optional arrow.
                Column(Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp).weight(2f)) {
                    if (style.showTitle()) {
                        title()?.let { Text(it, style = style.titleTextStyle().toTextStyle()) }
                    }
                    // Location and speaker lines show by default when the style does not set them.
                    // A null value skips the line, icon included.
                    if (style.getBooleanProperty(StyleKey.SHOW_LOCATION) ?: true) {
                        location?.let { value ->
                            Row(Modifier.padding(top = 8.dp)) {
                                StyleIcon(
                                    IconSource.LOCATION,
                                    locationDescription,
                                    Modifier.size(16.dp),
                                    Color(style.getColorProperty(StyleKey.ICON_COLOR))
                                )
                                Text(value, Modifier.padding(start = 2.dp), style = style.detailTextStyle().toTextStyle())
                            }
                        }
                    }
                    if (style.getBooleanProperty(StyleKey.SHOW_SPEAKER) ?: true) {
                        speaker?.let { value ->
                            Row(Modifier.padding(top = 8.dp)) {
                                StyleIcon(
                                    IconSource.SPEAKER,
                                    speakerDescription,
                                    Modifier.size(16.dp),
                                    Color(style.getColorProperty(StyleKey.ICON_COLOR))
                                )
                                Text(value, Modifier.padding(start = 2.dp), style = style.detailTextStyle().toTextStyle())
                            }
                        }
                    }
                    if (style.showSummary()) {
                        // The summary is capped at three lines, so long descriptions do not
                        // stretch the row.
                        summary()?.let { Text(it, maxLines = 3, style = style.summaryTextStyle().toTextStyle()) }
                    }
                }
                if (hasDetail) {
                    // The arrow appears only on rows that bind will act on when tapped.
                    StyleIcon(IconSource.DROP_RIGHT_ARROW, null)
                }
            }
        }
    }

    /**
     * Each call builds a new DefaultAgendaRowStyle from the context and style map, and Content
     * makes this call on every composition.
     */
    override fun createViewState(): StyleResolver = DefaultAgendaRowStyle(context, styleMap)

}
