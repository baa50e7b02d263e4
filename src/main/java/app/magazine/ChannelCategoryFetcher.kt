/*
 * Counts the stored articles in the view model's channel and category, for updateChannelId's
 * comparison.
 */
package app.magazine

internal class ChannelCategoryFetcher(
    private val viewModel: ArticleListViewModel,
) {
    suspend operator fun invoke(): Int {
        val self = viewModel
        val channel = self.context.channel
        return self.context.database.articleDao().loadCategoryCount(channel.id, channel.category)
    }
}
