/*
 * Keeps one article's comments in the local Room store in step with the user's actions and with a
 * remote fetch. Storing, editing and deleting each write through the comment DAO and save an
 * analytics event. If a step inside the try throws, they show a stored-but-not-synced dialog
 * instead of rethrowing. storeComment and syncComments then pass the new total to
 * updateCommentCount, which updates the article row and the shown counter. The session, the DAO
 * and the article are fixed when the repository is built.
 */
package app.comments5

import androidx.room.withTransaction
import app.alerts.AlertParamsFactory
import app.alerts.AlertParams
import app.analytics.AnalyticsEventFactory
import app.articleinfo.ArticleInfoRepository
import app.json3.JsonCodec
import app.json3.JsonMaps
import app.json3.valueAtPath
import app.mentions.MetaEntity as TextEntity
import app.search2.LorvaTo
import app.search2.CommentContext
import app.shared.util.MapConverter
import com.renmetix.androidcore.engine.database.entity.Comment
import com.renmetix.androidcore.engine.database.entity.toComment
import i18n.StringKey
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.DrawableUtils

class CommentRepository(internal val session: LorvaTo) {
    val commentDao = session.database.commentDao()
    val article = session.articleDetail.article

    private val jsonApi by lazy {
        session.rootContext.root.component.let { ArticleInfoRepository(it.notificationHelper, it.serviceFactory) }
    }

    /**
     * Only the rows for articleId whose stored count differs are rewritten. If all already match,
     * an empty list is inserted, but the shown value is still set.
     */
    suspend fun updateCommentCount(articleId: Long, value: Int) {
        val dao = session.database.articleDao()
        val articles = dao.findById(articleId)
            .filter { it.article.numberOfComments != value }
        dao.insertArticles(articles.map { it.article.copy(numberOfComments = value) })
        // The article's shown count (its toolbar's) follows the stored one.
        DrawableUtils.setValue(session.sentState, value)
    }

    suspend fun storeComment(commentText: String, entities: ArrayList<TextEntity>?, parentComment: Comment?) {
        val dao = session.database.articleDao()
        // The article is read before the new comment is inserted, so its count is the old one.
        val articleInfo = dao.loadArticleAuthors(article.id, article.channelId, article.channelCategory)
        val storedArticle = articleInfo?.article
        try {
            val nickname = session.userProfile?.fullName ?: ""
            // The new id is one above the largest stored id, or 1 on an empty table: a max of 41
            // gives 42.
            val newId = (session.database.commentDao().maxId ?: 0L) + 1L

            val jsonComment = com.renmetix.androidcore.engine.articleinfo.comments.json.Comment(
                newId,
                parentComment?.id,
                session.userProfile?.uid,
                commentText,
                nickname,
                Date(),
                entities?.let { mapOf("entities" to it) },
                false
            )

            // true is passed here, while syncComments passes false for fetched comments.
            val localComment = Comment.toComment(jsonComment, article.id, article.channelId, article.channelCategory, true)
            commentDao.insertOrReplaceComment(listOf(localComment))

            session.analytics.saveEvent(
                AnalyticsEventFactory.createCommentEvent(commentText, entities, nickname, article, parentComment),
                true
            )
            // A stored count of 5 becomes 6, and a missing article gives 1.
            val numberOfComments = (storedArticle?.numberOfComments ?: 0) + 1
            updateCommentCount(article.id, numberOfComments)
        } catch (ex: Throwable) {
            session.scheduler.showDialog(
                AlertParamsFactory.create(AlertParams.factory, session.settingsManager, StringKey.COMMENT_STORED_BUT_NOT_SYNCED_TITLE, StringKey.COMMENT_STORED_BUT_NOT_SYNCED_MESSAGE)
            )
        }
    }

    suspend fun editComment(
        commentText: String,
        entities: ArrayList<TextEntity>?,
        comment: Comment,
        topComment: Comment?
    ) {
        // Null entities give null meta, which clears any meta the comment had before.
        val json = if(entities != null) MapConverter.toJson(mapOf("entities" to entities)) else null
        val newComment = comment.copy(text = commentText, meta = json)
        // The update is outside the try, so a failure here reaches the caller with no dialog.
        commentDao.updateComments(listOf(newComment))

        try {
            val nickname = session.userProfile?.fullName ?: ""
            // The event gets null as the top comment when the edited comment is itself the top
            // comment.
            session.analytics.saveEvent(
                AnalyticsEventFactory.createEditCommentEvent(
                    commentText,
                    entities,
                    comment,
                    nickname,
                    article,
                    if(topComment != null && comment.id == topComment.id) null else topComment
                ),
                true
            )
        } catch (ex: Throwable) {
            session.scheduler.showDialog(
                AlertParamsFactory.create(AlertParams.factory, session.settingsManager, StringKey.COMMENT_STORED_BUT_NOT_SYNCED_TITLE, StringKey.COMMENT_STORED_BUT_NOT_SYNCED_MESSAGE)
            )
        }
    }

    suspend fun deleteComment(commentInfo: CommentContext) {
        try {
            // The event is saved first, so if that throws, the row is never deleted.
            session.analytics.saveEvent(
                AnalyticsEventFactory.createDeleteCommentEvent(commentInfo.comment, article),
                true
            )
            withContext(Dispatchers.IO) {
                commentDao.deleteComment(commentInfo.comment)
            }
        } catch (ex: Throwable) {
            session.scheduler.showDialog(
                AlertParamsFactory.create(AlertParams.factory, session.settingsManager, StringKey.COMMENT_STORED_BUT_NOT_SYNCED_TITLE, StringKey.COMMENT_STORED_BUT_NOT_SYNCED_MESSAGE)
            )
        }
    }

    suspend fun syncComments() {
        val json = jsonApi.fetchComments(article)

        if(json != null) {
            // For article id 7, the path is "articles.7.comments".
            val commentsPath = "articles.${article.id}.comments"
            val commentValues = valueAtPath(commentsPath, json, true)

            val commentJsonList = commentValues.getAs(List::class.java, true) as List<Map<String, Any?>>?
            if (commentJsonList != null) {
                // Flatten each post together with its nested replies
                val result = ArrayList<Map<String, Any?>>()
                // A post with two replies adds three maps, with the post first. Replies are read
                // from one level only.
                for (post in commentJsonList) {
                    val comments = (JsonMaps.valueAtPath("comments", post, true).getAs(List::class.java, true) as List<Map<String, Any?>>?) ?: listOf()
                    result.addAll(listOf(post) + comments)
                }

                // An entry that fails to decode is dropped silently, so it counts neither toward
                // the total nor the diff.
                val comments = result.mapNotNull { post ->
                    try {
                        JsonCodec.getInstance().adapter(com.renmetix.androidcore.engine.articleinfo.comments.json.Comment::class.java).fromJson(MapConverter.toJson(post))
                    } catch (ex: Throwable) {
                        null
                    }?.let { Comment.toComment(it as com.renmetix.androidcore.engine.articleinfo.comments.json.Comment, article.id, article.channelId, article.channelCategory, false) }
                }

                // This runs before loadComments, so existingComments holds only rows this call
                // leaves behind.
                commentDao.deleteArticleComments(article.id, article.channelId, article.channelCategory)
                val existingComments = commentDao.loadComments(
                    article.id, article.channelId, article.channelCategory
                )

                // A fetched comment is written when no stored row matches both its id and
                // checksum, so a changed checksum replaces the row.
                val newComments = comments.filter {
                    existingComments.none { ex -> ex.id == it.id && ex.checksum == it.checksum }
                }
                // Stored rows whose id is absent from the fetched list are removed.
                val deleteComments = existingComments.filter {
                    comments.none { ex -> ex.id == it.id }
                }
                // Deletes and inserts share one transaction, so a failure in either rolls both
                // back.
                session.database.withTransaction {
                    commentDao.deleteComments(deleteComments)
                    commentDao.insertOrReplaceComment(newComments)
                }

                // The count is the number of decoded comments, replies included.
                updateCommentCount(article.id, comments.size)
            }
        }
    }
}
