package app.comments

import livedata.update
import app.search2.CommentContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Delete an existing comment.
 *
 * The deletion is skipped when there is no article context; the main-thread step runs either way.
 */
suspend fun CommentsViewModel.deleteCommentAndSync(commentContext: CommentContext, keepFlag: Boolean) {
    articleContext?.let {
        // Delete the comment. The count needs to also be reduced.
        val comment = commentContext.comment
        val dao = it.interactions().commentDao
        // The count is taken before deleteComment runs.
        val count = dao.countComments(comment.id, comment.articleId, comment.channelId, comment.channelCategory)
        // The count drops by the rows counted, for example 5 - 2 = 3. An unknown (null) count
        // becomes 0.
        it.sentState.update(it.sentState.value?.let { value -> value - count } ?: 0)
        it.interactions().deleteComment(commentContext)
    }

    // Continue on the main thread.
    val viewModel = this
    // This runs on Main even when there was no article context to delete from.
    withContext(Dispatchers.Main) { ClearBusyFlagJob(viewModel, null, keepFlag).invokeSuspend(Unit) }
}
