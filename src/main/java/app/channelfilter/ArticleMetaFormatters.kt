package app.channelfilter

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * Formatters and meta values derived from the article of an [AgendaItemArticle].
 */
class ArticleMetaFormatters(private val owner: AgendaItemArticle) : () -> Any {
  /** Which value [invoke] yields, as AgendaItemArticle's lazy holders ask for it. */
  private var kind = -1

  constructor(owner: AgendaItemArticle, kind: Int) : this(owner) {
    this.kind = kind
  }

  /**
   * The value of this kind: 0 the all-day date format, 1 the fallback format, 2 the time zone,
   * 3 the regular format (with seconds, tried before the fallback, which would drop them), else
   * (4) the all-day flag.
   */
  override fun invoke(): Any = when (kind) {
    0 -> calendarTagFormatter
    1 -> utcSimpleFormat
    2 -> displayTimeZone
    3 -> sourceTimeFormat
    else -> defaultAllDay
  }

  /** Whether the event lasts all day, read from the `all_day` meta or else the `allDayEvent` meta. */
  val defaultAllDay: Boolean
    get() = owner.article.valueFromMeta("all_day") as? Boolean ?: ((owner.article.valueFromMeta("allDayEvent") as? Boolean) ?: false)

  /** Formatter for UTC dates in `yyyy-MM-dd` form. */
  val calendarTagFormatter: DateFormat
    get() = SimpleDateFormat("yyyy-MM-dd").apply {
      // Each access builds a new SimpleDateFormat, because that class is not thread-safe when
      // shared.
      timeZone = TimeZone.getTimeZone("UTC")
    }

  /** Formatter for UTC dates with hours and minutes. */
  val utcSimpleFormat: DateFormat
    get() = SimpleDateFormat("yyyy-MM-dd HH:mm").apply {
      timeZone = TimeZone.getTimeZone("UTC")
    }

  /** Formatter for UTC dates with hours, minutes and seconds. */
  val sourceTimeFormat: DateFormat
    get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
      timeZone = TimeZone.getTimeZone("UTC")
    }

  /**
   * Time zone to show the article in: the device zone when the `userLocalTime` meta is set,
   * else an `Etc` zone matching the `tz` meta offset in minutes, falling back to the device zone.
   */
  val displayTimeZone: TimeZone
    get() {
      val zone = TimeZone.getDefault()
      val isLocal = owner.article.valueFromMeta("userLocalTime", true) as? Boolean
      // A missing or non-Boolean `userLocalTime` value counts as false.
      if (isLocal != true) {
        // Parsing as Double accepts both "120" and "120.0", and fractions are truncated.
        // Non-numeric text throws NumberFormatException.
        val tz: Int? = owner.article.valueFromMeta("tz", true)?.toString()?.let { it.toDouble().toInt() }
        if (tz != null) {
          // The offset must be in milliseconds, for example 120 minutes becomes 7,200,000 ms. The
          // first matching ID containing "etc" in any case is used.
          return TimeZone.getAvailableIDs(tz * 60000).firstOrNull { it.lowercase().contains("etc") }?.let { TimeZone.getTimeZone(it) } ?: zone
        }
      }
      return zone
    }
}
