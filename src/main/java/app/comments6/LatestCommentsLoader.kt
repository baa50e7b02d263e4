/*
 * Fetches the newest comments from the social endpoint and saves them as local LatestComment rows.
 * Before saving, it fills in data those comments depend on: a full channel sync when any source id
 * is unknown, channel article syncs for articles not stored yet, and profile syncs for names not
 * stored yet. The syncs must run before the final article query, because only comments whose
 * article exists locally at that point are written. Any failure is logged and swallowed, so
 * callers never see an exception.
 */
package app.comments6

import android.util.Log
import app.main.getComponents

class LatestCommentsLoader(private val client: LatestCommentsClient) {

    suspend fun load() {
        try {
            val baseUrl = client.context.getComponents().notificationHelper.preferencesOrDefault.magazineConfiguration.socialUrl!!
            val service = client.serviceFactory.createService(RecentCommentsApi::class.java, baseUrl) as RecentCommentsApi
            // asks the server for the 10 most recent comments
            val latestComments =
                service.fetchRecentComments(10) ?: return
            // A null response has already returned above; an empty list also ends the load without
            // touching the database.
            if (latestComments.isEmpty()) {
                return
            }

            val allSourceIdsFromFeed = arrayListOf<Long>()
            // Duplicate source ids across comments are kept, so the same id can be looked up more
            // than once below.
            latestComments.forEach { c -> allSourceIdsFromFeed.addAll(c.sourceIds) }
            val missingSourceIds = allSourceIdsFromFeed.filter { sourceId ->
                client.database.channelSourceDao().querySourceById(sourceId) == null
            }

            // A single unknown source triggers one full channel sync, which must happen before the
            // channel-source lookups below so they can resolve.
            if (missingSourceIds.isNotEmpty()) {
                client.channelSync.runSync()
            }

            val lists = latestComments.map { c -> Pair(c.articleId, c.sourceIds) }
            val channelSourceMap = mutableMapOf<Long, ArrayList<Long>>()
            // only articles that are not stored locally yet get their channels synced
            lists.filter { (articleId, _) -> !client.database.articleDao().existsArticle(articleId) }
                .forEach { (articleId, sourceIds) ->
                    channelSourceMap[articleId] = arrayListOf()
                    // Sources without a channel-source row are skipped, so an article can map to
                    // an empty channel list and still be passed to the sync.
                    sourceIds.forEach { sourceId ->
                        client.database.channelSourceDao().queryChannelSourceBySourceId(sourceId)
                            ?.let { cs -> channelSourceMap[articleId]?.add(cs.channelId) }
                    }
                }

            if (channelSourceMap.isNotEmpty()) {
                client.timelineRepository.syncChannelArticles(channelSourceMap)
            }

            val profileNamesToSync = latestComments.mapNotNull { it.profileName }
                .filter { name -> !client.database.profileDao().existsProfile(name) }.toSet()

            if (profileNamesToSync.isNotEmpty()) {
                // The collection is stored on the client, so later loads reuse it instead of
                // querying again.
                if (client.profilesMainCollection == null) {
                    client.profilesMainCollection =
                        client.database.profileCollectionDao().getOrCreateCollection()
                }
                client.profileRepository.syncProfiles(
                    profileNamesToSync,
                    client.profilesMainCollection!!
                )
            }

            // Queried after the syncs so newly fetched articles are included.
            val articles = client.database.articleDao()
                .getArticlesByIds(latestComments.map { it.articleId })

            // Comments whose article is still missing are dropped, e.g. 10 comments with 2 unknown
            // articles give 8 rows.
            val linesToSave =
                latestComments.mapNotNull { comment ->
                    articles.firstOrNull { it.id == comment.articleId }?.let { article ->
                        com.renmetix.androidcore.engine.database.entity.LatestComment(
                            comment.id,
                            article.id,
                            article.channelId,
                            article.channelCategory,
                            comment.profileName,
                            comment.text,
                            comment.avatar,
                            comment.date
                        )
                    }
                }

            client.database.latestCommentDao().insertConversationList(linesToSave)
        } catch (t: Throwable) { // just avoid any kind of error
            Log.e("LatestCommentsClient", "Error loading latest comments", t)
        }
    }
}
