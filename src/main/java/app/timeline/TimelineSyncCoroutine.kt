/*
 * Reconciles each received article collection with its channel's stored rows and returns the
 * undated articles that have no stored row. invoke handles the collections in turn, reading the
 * stored channel and articles once per collection. Loaded, merged, detached and missing sets are
 * all derived from that one snapshot before the matching writes run. The writes run in a fixed
 * order: loaded articles, their tags, merged articles, detached articles, then the channel row.
 */
package app.timeline

import android.os.CancellationSignal
import app.transaction.SqlQuery
import app.article2.ArticleQueryCallable
import app.article2.ChannelWriteTask
import app.article2.UpdateCallable
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl
import app.converter.Tag
import com.renmetix.androidcore.engine.conf.json.ChannelJson
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.timeline.ArticleCollectionSpec
import com.renmetix.androidcore.engine.timeline.json.ArticleCollection
import androidx.room.CoroutinesRoom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the collections to sync, the repository whose database every step reads and writes, and
 * the specs that map a channel id to its subscription category.
 */
class TimelineSyncCoroutine(
    private val collections: List<ArticleCollection>,
    private val repository: TimelineRepository,
    private val specs: List<ArticleCollectionSpec>,
) : suspend () -> List<MissingArticle> {

    /**
     * Results accumulate across all collections; an exception in any step, such as a missing
     * channel row, ends the call without returning the entries gathered so far.
     */
    override suspend fun invoke(): List<MissingArticle> {
        val synced = ArrayList<MissingArticle>()
        for (collection in collections) {
            val channelId = collection.id.toLong()
            // May be null; its language later decides whether loaded articles are rewritten and
            // whether the channel row is stored again.
            val localChannel = repository.database.channelDao().getChannel(channelId)
            // Specs are matched by comparing their channel id text with this id as a string, so a
            // spec with channelId "42" gives collection 42 its category; with no match the
            // category "platform_channel" is used.
            val subscriptionId = specs.firstOrNull { it.channelId == channelId.toString() }?.category
                ?: "platform_channel"
            // Each article is paired with its index in the collection, which becomes its stored
            // position; the third article gets position 2.
            val incomingArticles = collection.articles.mapIndexed { index, article -> index to article }
            // Undated articles are only merged onto stored rows; dated ones go through
            // ArticleSourceLookup.
            val undated = incomingArticles.filter { it.second.cdate == null }
            val dated = incomingArticles.filter { it.second.cdate != null }
            // Every later comparison uses this snapshot of stored articles for the channel and
            // category, not fresh reads.
            val localArticles = repository.database.articleDao().getArticles(channelId, subscriptionId)
            // stored articles that are no longer part of the collection
            val removedArticles = localArticles.filter { local ->
                incomingArticles.none { it.second.id.toLong() == local.id }
            }

            // Each dated article is resolved by ArticleSourceLookup on the IO dispatcher, one
            // after another; a null result drops the article together with its tags.
            val loaded = dated.mapNotNull { (position, json) ->
                val article = withContext(
                    Dispatchers.IO,
                    ArticleSourceLookup(repository, channelId, subscriptionId, json, position),
                )
                article?.let {
                    // Missing tags become an empty list, and each tag is keyed by the resolved
                    // article's id, channel id and category.
                    it to (json.tags ?: emptyList()).map { tag ->
                        Tag(it.id, it.channelId, tag, it.channelCategory)
                    }
                }
            }
            val loadedArticles = loaded.map { it.first }

            // merges the collection data into the stored article, keeping only real changes
            val updatedArticles = undated.mapNotNull { (position, json) ->
                val id = json.id.toLong()
                // Only already stored articles can be merged; an undated article without a stored
                // row is reported as missing further down.
                val article = localArticles.firstOrNull { it.id == id }
                if (article != null) {
                    val media = json.media
                    // New media recomputes the cover flag from hasVideoMedia; without media the
                    // stored flag stays.
                    val coverMedia = if (media != null) json.hasVideoMedia() else article.coverMedia
                    // The first listed source replaces the stored one, while a null or empty
                    // source list keeps the stored source.
                    val sourceId = json.sources?.let { it.firstOrNull() } ?: article.sourceId
                    val merged = article.copy(
                        article.id,
                        article.channelId,
                        article.channelCategory,
                        json.cdate ?: article.cdate,
                        json.mdate ?: article.mdate,
                        json.link ?: article.link,
                        json.title ?: article.title,
                        json.intro ?: article.intro,
                        json.content ?: article.content,
                        json.descr ?: article.descr,
                        json.authorUid ?: article.authorId,
                        json.author ?: article.authorName,
                        media ?: article.media,
                        json.meta ?: article.meta,
                        json.numLikes ?: article.numberOfLikes,
                        json.numComments ?: article.numberOfComments,
                        json.liked ?: article.liked,
                        position,
                        coverMedia,
                        sourceId,
                        json.contentSpecTag,
                    )
                    // Comparing with the stored row drops articles whose merged fields and
                    // position are unchanged, so they are not written.
                    if (merged == article) null else merged
                } else {
                    null
                }
            }

            // removed articles without a work id lose their position
            val detachedArticles = removedArticles.filter { it.workUUID == null }.map {
                it.copy(
                    it.id,
                    it.channelId,
                    it.channelCategory,
                    it.cdate,
                    it.mdate,
                    it.link,
                    it.title,
                    it.intro,
                    it.content,
                    it.descr,
                    it.authorId,
                    it.authorName,
                    it.media,
                    it.meta,
                    it.numberOfLikes,
                    it.numberOfComments,
                    it.liked,
                    null,
                )
            }

            val channelDao = repository.database.channelDao()
            // The synced channel's stored row (id and subscription category); a missing row throws.
            val channel = channelDao.getChannels(channelId).first { it.category == subscriptionId }

            if (loadedArticles.isNotEmpty()) {
                val articleDao = repository.database.articleDao()
                articleDao.insertArticles(
                    loadedArticles.filter { article ->
                        val existing = localArticles.firstOrNull {
                            it.id == article.id &&
                                it.channelId == article.channelId &&
                                it.channelCategory == article.channelCategory
                        }
                        // An article is inserted when it is new, differs from its stored copy by
                        // isEqual, or the stored channel language differs from
                        // repository.language(); with no stored channel that last check passes
                        // unless the repository language is null.
                        existing == null ||
                            !existing.isEqual(article) ||
                            repository.language() != localChannel?.language
                    },
                )
                // saveArticles receives every loaded article, including those the insert filter
                // left out.
                repository.saveArticles(loadedArticles, channel)
            }

            for ((article, tags) in loaded) {
                val storedTags = repository.database.tagDao()
                    .queryTags(article.id, article.channelId, article.channelCategory)
                // Tags are rewritten unless stored tags exist and match the incoming ones as sets,
                // ignoring order and duplicates: stored {a, b} and incoming [b, a, a] skip the
                // article, while an article with no stored tags always continues.
                if (storedTags.isNotEmpty() && storedTags.toSet() == tags.map { it.tag }.toSet()) {
                    continue
                }
                val tagDao = repository.database.tagDao()
                // UpdateCallable runs in a write transaction, first with the article's own channel
                // id and then again below with the synced channel's id.
                CoroutinesRoom.execute(tagDao.context as CoreDatabase_Impl, true, UpdateCallable(tagDao, article.id, article.channelId))
                repository.database.tagDao().queryTags(article.id, channel.id, channel.category)
                val channelTagDao = repository.database.tagDao()
                CoroutinesRoom.execute(channelTagDao.context as CoreDatabase_Impl, true, UpdateCallable(channelTagDao, article.id, channel.id))
                if (tags.isNotEmpty()) {
                    // The tags are stored keyed by the article's own channel; copies keyed by the
                    // synced channel's id and category are added only when the article row exists
                    // under that channel.
                    repository.database.tagDao().runInTransaction(tags)
                    val articleDao = repository.database.articleDao()
                    val query = SqlQuery.acquire(
                        "SELECT EXISTS(SELECT * FROM article WHERE id=? AND channelId=? AND channelCategory=?)",
                        3,
                    )
                    // The query has three parameters, bound in order.
                    query.bindLong(1, article.id)
                    query.bindLong(2, channel.id)
                    query.bindString(3, channel.category)
                    val signal = CancellationSignal()
                    // The existence query runs in a transaction with a fresh cancellation signal,
                    // and its result is read as a Boolean.
                    val exists = CoroutinesRoom.execute(articleDao.database, true, signal, ArticleQueryCallable(articleDao, query, 23)) as Boolean
                    if (exists) {
                        repository.database.tagDao().runInTransaction(
                            tags.map { Tag.copy(it, channel.id, channel.category) },
                        )
                    }
                }
            }

            // Merged articles are updated and also handed to saveArticles, while detached articles
            // below are only updated.
            if (updatedArticles.isNotEmpty()) {
                val articleDao = repository.database.articleDao()
                articleDao.updateArticles(updatedArticles)
                repository.saveArticles(updatedArticles, channel)
            }

            if (detachedArticles.isNotEmpty()) {
                val articleDao = repository.database.articleDao()
                articleDao.updateArticles(detachedArticles)
            }

            // stores the channel again in the current language
            if (localChannel != null && localChannel.language != repository.language()) {
                // The rebuilt channel takes its id, sort, title, type, info and user sort from the
                // stored row and its language from repository.language(); root and category are
                // passed on unchanged.
                val json = ChannelJson(
                    localChannel.id,
                    localChannel.sort,
                    localChannel.title,
                    channeltype = localChannel.type,
                    channelinfo = localChannel.info,
                    language = repository.language(),
                    user_sort = localChannel.user_sort,
                )
                val updatedChannel = Channel.toChannel(json, localChannel.root, localChannel.category, localChannel.sort)
                val dao = repository.database.channelDao()
                // The rebuilt channel is written through ChannelWriteTask in a write transaction.
                CoroutinesRoom.execute(dao.database, true, ChannelWriteTask(dao, updatedChannel, 0))
            }

            // Undated articles with no stored row cannot be merged, so they become MissingArticle
            // entries carrying the channel, category and collection position.
            val newArticles = undated.filter { (_, json) ->
                localArticles.none { it.id == json.id.toLong() }
            }
            synced.addAll(
                newArticles.map { (position, json) ->
                    MissingArticle(json.id.toLong(), channelId, subscriptionId, position)
                },
            )
        }
        // The list holds the missing articles of all collections, grouped in collection order.
        return synced
    }
}
