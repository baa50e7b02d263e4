package app.comments

import livedata.update
import app.search2.CommentContext

/**
 * Submit a comment and sync.
 *
 * A new comment is saved unless [CommentsViewModel.replyContext] holds one that is being
 * edited; that one is updated instead and then cleared. Saving and updating need an article
 * context; [loadComments] is called in every case.
 */
suspend fun CommentsViewModel.submitComment(text: String) {
    // Copying these into locals lets the null check on articleContext smart-cast.
    val articleDetail = context
    val articleContext = articleContext
    val isComment = isComment

    val collection = commentsSection.buildMentionMetaEntities()

    if (replyContext == null) {
        // Save a new comment.
        if (articleContext != null) {
            // When isComment is true, context must be a CommentContext or the cast throws. Its
            // comment is passed as item, and null is passed otherwise.
            val item = if (isComment) {
                (articleDetail as CommentContext).comment
            } else {
                null
            }
            // Increase the comment count for the article.
            articleContext.sentState.update(articleContext.sentState.value?.let { it + 1 } ?: 0)
            // Save the comment.
            articleContext.interactions().storeComment(text, collection, item)
        }
    } else {
        // Update a comment.
        if (articleContext != null) {
            val item = if (isComment) {
                (articleDetail as CommentContext).comment
            } else {
                null
            }
            articleContext.interactions().editComment(text, collection, replyContext!!.comment, item)
        }
        // The edit is cleared even when no article context allowed the update.
        replyContext = null
    }

    // This runs on every path, whether saving, updating or skipping.
    loadComments(false)
}
