package app.search

import i18n.StringKey
import i18n.Translator
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The time filter of a search: any time, or a range that ends now and began [days] days ago. The
 * date filter screen lists the values, the search options show the chosen one, and the request
 * sends its start as "since" and its end as "until".
 */
enum class SearchFilterValue(@JvmField val key: String, private val days: Int) {
    ANY("any", 0),
    DAY("day", 1),
    WEEK("week", 7),
    MONTH("month", 30),
    YEAR("year", 365);

    private fun start(): Date? =
        if (this == ANY) null else Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }.time

    /** The start of the range, the request's "since"; null for [ANY]. */
    val minDate: Date?
        get() = start()

    /** The end of the range, now, the request's "until"; null for [ANY], which has no end. */
    val minUntilDate: Date?
        get() = if (this == ANY) null else Date()

    /** The first day of the range in the given locale's medium date form; the key for [ANY]. */
    fun format(locale: Locale): String =
        start()?.let { DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(it) } ?: key

    /** [ANY] by its translation, a range by its first day in the translator's language. */
    fun translate(translator: Translator): String =
        if (this == ANY) translator.translateKey(StringKey.SEARCH_TIME_FILTER_ANY) else format(Locale(translator.language))

    companion object companion
}
