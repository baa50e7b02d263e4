/*
 * Counts the channel source summaries stored for the article's channel id and category.
 */
package lorvato

internal suspend fun ReporterPostCell.channelCount(): Int {
    val channelId = article.channelId
    val channelCategory = article.channelCategory
    return context2.database.channelSourceDao().getChannelSourceSummaries(channelId, channelCategory).size
}
