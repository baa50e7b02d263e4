package app.reactions

import app.channelfilter.LatestCommentItem
import androidx.lifecycle.LiveDataScope
import app.shared.util.mapJsonToArticleDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.comments.CommentCell

internal suspend fun LatestReactionsViewModel.syncReactions(
    pendingResult: LiveDataScope<List<CommentCell>>,
    latestCommentItems: List<LatestCommentItem>
) {
    // Article lookups run on the IO dispatcher. Comments with no matching article are dropped, so
    // the list can be shorter than the input.
    val reactionCells = withContext(Dispatchers.IO) {
        latestCommentItems.mapNotNull { item ->
            val articleEntity = context.database.articleDao()
                .loadArticleAuthors(
                    item.latestComment.articleId,
                    item.latestComment.channelId,
                    item.latestComment.channelCategory
                )

            if (articleEntity != null) {
                val articleWrapper = mapJsonToArticleDetail(articleEntity, context)

                CommentCell(
                    articleWrapper,
                    item,
                    arguments
                )
            } else null
        }
    }

    pendingResult.emit(reactionCells)

    // An empty result after the first load has finished turns the refreshing flag on, and rows
    // turn it off again, so the empty view does not stay over them.
    if (loaded && reactionCells.isEmpty()) {
        mutableRefreshing.setValue(true)
    } else if (reactionCells.isNotEmpty()) {
        mutableRefreshing.setValue(false)
    }
}
