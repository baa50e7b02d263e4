/*
 * Uploads the local media of a queued article post and then sends the post, as the body of a
 * background work job. The request body is read from the worker's input data. Each media entry
 * flagged isLocal is uploaded and replaced by the map built from the upload result, while other
 * entries pass through unchanged. The rebuilt body is posted through the repository. On success,
 * pending posts are removed in a transaction, the returned article is saved for each source's
 * channel, and the files marked for deletion are removed through the content resolver. Failed
 * steps end the work with Result.failure or with the worker's mapFailure.
 */
package app.workers

import android.net.Uri
import android.util.Log
import androidx.room.withTransaction
import androidx.work.ListenableWorker.Result
import com.renmetix.androidcore.engine.InformativeException
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType
import com.renmetix.androidcore.engine.reporter.json.ReporterPostRequestBody
import com.renmetix.androidcore.engine.workers.ReporterWorker
import app.article.media.DimensionedMediaItem
import app.json3.JsonCodec
import app.json3.JsonMaps
import app.main.components
import app.media3.MediaHelpers
import app.component.ComponentHolder as ReporterRepository
import app.media.MediaClientHolder as ImageUploader
import media.MediaDispatcher as VideoUploader
import app.config.ServiceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive

/**
 * Runs as an extension on the caller's scope, so the async uploads below are children of that
 * scope and isActive reflects its cancellation.
 */
suspend fun CoroutineScope.postArticle(reporterWorker: ReporterWorker): Result {
    // A missing ARTICLE_ID is allowed and selects postReport instead of postReportDelayed further
    // down, whereas a missing REQUEST_BODY fails at once.
    val articleId = reporterWorker.inputData.getString("ARTICLE_ID")
    val requestBody = reporterWorker.inputData.getString("REQUEST_BODY") ?: return Result.failure()
    val body = JsonCodec.get().adapter(ReporterPostRequestBody::class.java).fromJson(requestBody) as ReporterPostRequestBody? ?: return Result.failure()
    val appComponent = reporterWorker.applicationContext.components
    val service = appComponent.serviceFactory
    // The uploaders are built lazily, so a post with no local media of that kind never constructs
    // them.
    val imageUploader = lazy { ImageUploader(appComponent.notificationHelper, service) }
    val videoUploader = lazy { VideoUploader(appComponent.notificationHelper, service) }
    // media keeps the entries in input order, and mediaToDelete keeps local URIs whose files are
    // deleted only after the post succeeds.
    val media = mutableListOf<Map<String, Any?>>()
    val mediaToDelete = mutableListOf<String>()
    for (it in body.article.media as List<Map<String, Any?>>) {
        // Once the scope is cancelled the remaining media entries are skipped
        if (!isActive) continue
        // An entry whose isLocal flag is absent or not a boolean counts as not local and is copied
        // as it is.
        if (JsonMaps.valueAtPath("isLocal", it, true).castTo(Boolean::class.javaObjectType, false) ?: false) {
            // An entry with no type string is dropped by continue, and types other than the three
            // handled give an empty map, which is also dropped below.
            val converted: Map<String, Any?> = when (MediaItemType.fromTypeName(JsonMaps.valueAtPath("type", it, true).castTo(String::class.java, false) ?: continue)) {
                MediaItemType.IMAGE -> {
                    // A local image without a url fails the whole work rather than skipping the
                    // entry.
                    val uri = JsonMaps.valueAtPath("url", it, true).castTo(String::class.java, false) ?: return Result.failure()
                    try {
                        val removeAfterUpload = JsonMaps.valueAtPath("deleteMediaAfterUpload", it, true).castTo(Boolean::class.javaObjectType, false) ?: false
                        // The URI is recorded before the upload, but deletion only happens at the
                        // end, so a failed upload leaves the file in place.
                        if (removeAfterUpload) mediaToDelete.add(uri)
                        val parsedUri = Uri.parse(uri) ?: return Result.failure()
                        // The result must be a mutable map because featured and type are written
                        // into it.
                        val uploaded = imageUploader.value.upload(parsedUri, reporterWorker.applicationContext, removeAfterUpload) as? MutableMap<String, Any?>
                            ?: return Result.failure()
                        if (it.containsKey("featured")) {
                            // featured is copied only when the key exists in the source entry.
                            uploaded["featured"] = JsonMaps.valueAtPath("featured", it, true).castTo(Any::class.java, false)!!
                        }
                        uploaded["type"] = "img"
                        uploaded.toMap()
                    } catch (ex: Exception) {
                        return reporterWorker.mapFailure(ex, articleId)
                    }
                }
                MediaItemType.VIDEO -> {
                    val cover = JsonMaps.valueAtPath("cover", it, true).castTo(String::class.java, true) ?: return Result.failure()
                    try {
                        // The cover and the video upload concurrently, and awaitAll throws on the
                        // first failure, so the catch below receives it.
                        val coverUpload = async { imageUploader.value.upload(Uri.parse(cover), reporterWorker.applicationContext, false) }
                        val videoUpload = async { videoUploader.value.upload(it, reporterWorker.applicationContext) }
                        val results = awaitAll(coverUpload, videoUpload)
                        // The cover is queued for deletion regardless of any
                        // deleteMediaAfterUpload flag.
                        mediaToDelete.add(cover)
                        val coverResult = results.firstOrNull()
                        // awaitAll returns results in argument order, so index 0 is the cover and
                        // index 1 is the video.
                        val videoResult = if (results.size > 1) results[1] else null
                        if (coverResult.isNullOrEmpty() || videoResult.isNullOrEmpty()) return Result.failure()
                        val videoId = JsonMaps.valueAtPath("videoId", videoResult, true).castTo(String::class.java, true) ?: return Result.failure()
                        val coverUrl = JsonMaps.valueAtPath("url", coverResult, true).castTo(String::class.java, true) ?: return Result.failure()
                        val addInId = JsonMaps.valueAtPath("vimeoAddInId", videoResult, true).castTo(String::class.java, true) ?: return Result.failure()
                        val baseUrl = reporterWorker.applicationContext.components.configRepository.getPreferencesOrDefault().magazineConfiguration.baseUrl
                        // Example: a baseUrl of "B/", an add-in id of 7 and a video id of 42 give
                        // "B/upload-media/addin/7/vimeo/42". A null baseUrl throws here and
                        // reaches mapFailure.
                        val url = baseUrl!! + "upload-media/addin/" + addInId + "/vimeo/" + videoId
                        val featured = JsonMaps.valueAtPath("featured", it, true).castTo(Boolean::class.javaObjectType, false) ?: false
                        mapOf(
                            "featured" to featured,
                            "type" to "addin-vimeo",
                            "vimeoId" to videoId,
                            "url" to url,
                            "cover" to coverUrl,
                            "w" to JsonMaps.valueAtPath("w", coverResult, true).castTo(Double::class.javaObjectType, true)!!,
                            "h" to JsonMaps.valueAtPath("h", coverResult, true).castTo(Double::class.javaObjectType, true)!!,
                        )
                    } catch (ex: Exception) {
                        // An exception from an async block can arrive wrapped, so its cause is
                        // passed instead when that cause is an InformativeException.
                        return reporterWorker.mapFailure(ex.cause as? InformativeException ?: ex, articleId)
                    }
                }
                MediaItemType.GALLERY -> {
                    try {
                        // Each gallery item uploads in its own coroutine, and items without a url
                        // yield null, which filterNotNull removes below.
                        val gallery = JsonMaps.valueAtPath("gallery", it, true).asList<Map<String, Any?>>(JsonMaps.mapType)
                        val uploaded = gallery.map { galleryItem ->
                            async {
                                val url = JsonMaps.valueAtPath("url", galleryItem, true).castTo(String::class.java, false) ?: return@async null
                                val removeAfterUpload = JsonMaps.valueAtPath("deleteMediaAfterUpload", it, true).castTo(Boolean::class.javaObjectType, false) ?: false
                                if (removeAfterUpload) mediaToDelete.add(url)
                                imageUploader.value.upload(Uri.parse(url), reporterWorker.applicationContext, removeAfterUpload)
                            }
                        }.awaitAll().takeIf { results -> results.isNotEmpty() } ?: return Result.failure()
                        val featured = JsonMaps.valueAtPath("featured", it, true).castTo(Boolean::class.javaObjectType, false) ?: false
                        mapOf(
                            "type" to "gallery",
                            "featured" to featured,
                            "gallery" to uploaded.filterNotNull(),
                        )
                    } catch (ex: Exception) {
                        return reporterWorker.mapFailure(ex.cause as? InformativeException ?: ex, articleId)
                    }
                }
                else -> emptyMap()
            }
            // Empty maps come from unsupported types and are left out of the posted media.
            if (converted.isNotEmpty()) media.add(converted)
        }
        else
            media.add(it)
    }
    // A cancellation seen during the loop ends here, before anything is posted, so a partly
    // converted media list is never sent.
    if (!isActive) {
        Log.e("ReporterWorker", "Article post has been cancelled")
        return Result.failure()
    }
    val article = body.article.copy(media = media)
    val requestBodyUpdated = body.copy(article = article)
    val repository = ReporterRepository(appComponent.configRepository, service)
    val bodyResponse = try {
        // When articleId is present it must parse as a Long, and a non-numeric value throws, which
        // is passed to mapFailure.
        if (articleId == null) repository.postReport(requestBodyUpdated)
        else repository.postReportDelayed(articleId.toLong(), requestBodyUpdated)
    } catch (ex: Exception) {
        return reporterWorker.mapFailure(ex, articleId)
    } ?: return Result.failure()
    val response = bodyResponse.article ?: return Result.failure()
    val database = appComponent.database
    // Pending posts are cleared only after the server has returned an article.
    database.withTransaction { reporterWorker.removePendingPosts(database) }
    val mediaItems = response.media?.let { MediaHelpers.parseMediaItems(it, response.id.toLong()) }
    // isVideo is true when at least one parsed media item is a DimensionedMediaItem, and a
    // response without media gives false.
    val isVideo = !mediaItems.isNullOrEmpty() && mediaItems.any { it is DimensionedMediaItem }
    for (sourceId in requestBodyUpdated.sourceIds) {
        // Only the first channel found for each source is used, and sources without channels store
        // nothing.
        val channels = database.channelDao().findChannels(sourceId)
        if (channels.isNotEmpty()) {
            val entity = Article.fromTimeline(
                response,
                sourceId,
                channels.first().id,
                channels.first().category,
                0,
                isVideo,
                appComponent.stateManager.lazyInstance.value?.uid
            )
            saveChannelArticles(listOf(channels.first()), database, requestBodyUpdated, articleId, entity)
        }
    }
    // toSet removes duplicate URIs so each file is deleted once, and this runs only on the success
    // path.
    mediaToDelete.toSet().forEach {
        Uri.parse(it)?.let { uri -> reporterWorker.applicationContext.contentResolver.delete(uri, null, null) }
    }
    return Result.success()
}
