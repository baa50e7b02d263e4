/*
 * Supplies one attribute of an agenda item, chosen by the index fixed at construction, and reads
 * it fresh from the item on each invoke.
 */
package app.search2

import app.media4.htmlEscape
import app.media4.nullIfEmpty

internal class ChannelAttributeSupplier(
    private val channelItem: AgendaDetail,
    private val index: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Any index outside 0..4, such as 5 or -1, falls to the speaker's value.
        return when (index) {
            0 -> channelItem.articleDetail.article.valueFromMeta("eventLink") as? Map<*, *>
            // Empty strings become null before escaping, so callers get null rather than an empty
            // escaped string.
            1 -> channelItem.articleDetail.article.valueFromMeta("location", true)?.toString()
                .nullIfEmpty()?.htmlEscape()
            2 -> channelItem.articleDetail.article.valueFromMeta("speaker", true)?.toString()
                .nullIfEmpty()?.htmlEscape()
            3 -> channelItem.timeZoneLabel
            4 -> channelItem.location
            else -> channelItem.speaker.value
        }
    }
}
