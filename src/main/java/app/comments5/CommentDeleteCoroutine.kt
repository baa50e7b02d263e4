/*
 * Removes a comment through the DAO, then stores the article's comment count reduced by the number
 * of rows counted before the delete.
 */
package app.comments5

import app.search2.CommentContext

internal suspend fun CommentRepository.removeComment(context: CommentContext) {
    val comment = context.comment
    
    // Count comments to delete
    val commentCount = commentDao.countComments(
        comment.id,
        comment.articleId,
        comment.channelId,
        comment.channelCategory
    )
    
    // Delete matching comments
    commentDao.deleteComments(
        comment.articleId,
        comment.channelId,
        comment.id,
        comment.id
    )
    
    // Update article's comment count
    val article = session.database.articleDao().loadArticleAuthors(
        this.article.id,
        this.article.channelId,
        this.article.channelCategory
    )?.article
    
    // The count must be taken before the delete; for example, 5 stored comments minus 1 counted
    // gives 4, while a missing article gives 0.
    val newCommentCount = article?.numberOfComments?.let {
        it - commentCount
    } ?: 0
    
    updateCommentCount(comment.articleId, newCommentCount)
}
