package media

import android.content.Context
import android.net.Uri
import app.analytics.AppPreferencesRepository
import app.config.ServiceFactory
import app.database.ChannelChannelRepository
import app.json3.JsonMaps
import app.main.components
import com.renmetix.androidcore.engine.media.upload.PlatformVimeoUrlRequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import reporter.ArticleRepository
import java.io.IOException

/**
 * Uploads a reporter post's video to Vimeo through the magazine's Vimeo add-in. The reporter API
 * (magazine base URL) opens a tus upload of the file's size and answers Vimeo's video object (its
 * uri ends in the video id; upload.upload_link is where the file goes); the file is then sent to
 * that link in one tus PATCH. The answer holds the video's id and the add-in's, from which the post
 * builds the video's URL. The reporter worker uses it as its VideoUploader; built with no arguments
 * (the worker's single uploads) it takes the app's preferences and services from the context it is
 * given.
 */
class MediaDispatcher(private val repository: AppPreferencesRepository?, private val services: ServiceFactory?) {

    constructor() : this(null, null)

    /**
     * A post's video entry (url, w, h, vimeoAddInId, deleteMediaAfterUpload): compressed first, as
     * the worker's single uploads are; null when the entry lacks url or add-in, or nothing could be
     * compressed. The compressed copy is removed when its upload fails.
     */
    suspend fun upload(media: Map<String, Any?>, context: Context): Map<String, Any?>? {
        val url = JsonMaps.valueAtPath("url", media, true).castTo(String::class.java, false) ?: return null
        val vimeoAddInId = JsonMaps.valueAtPath("vimeoAddInId", media, true).castTo(String::class.java, false) ?: return null
        val deleteMediaAfterUpload = JsonMaps.valueAtPath("deleteMediaAfterUpload", media, true).castTo(Boolean::class.javaObjectType, false) ?: false
        val width = JsonMaps.valueAtPath("w", media, true).asInt() ?: 0
        val height = JsonMaps.valueAtPath("h", media, true).asInt() ?: 0
        val compressed = VideoCompressor.compress(context, Uri.parse(url), width, height, deleteMediaAfterUpload) ?: return null
        try {
            return upload(context, compressed, vimeoAddInId)
        } catch (e: Throwable) {
            context.contentResolver.delete(compressed, null, null)
            throw e
        }
    }

    suspend fun upload(context: Context, uri: Uri, vimeoAddInId: String): Map<String, Any?> {
        val preferences = repository ?: context.components.notificationHelper
        val baseUrl = preferences.getPreferencesOrDefault().magazineConfiguration.baseUrl!!
        val api = ChannelChannelRepository(services ?: context.components.serviceFactory).createService(ArticleRepository::class.java, baseUrl)
        val size = context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length }
            ?: throw IOException("Couldn't open $uri")
        val video = api.createVimeoUpload(vimeoAddInId, PlatformVimeoUrlRequestBody(size = size.toString()))
        val videoId = JsonMaps.valueAtPath("uri", video, true).castTo(String::class.java, true)!!.substringAfterLast('/')
        val uploadLink = JsonMaps.valueAtPath("upload.upload_link", video, true).castTo(String::class.java, true)!!
        val body = object : RequestBody() {
            override fun contentType() = "application/offset+octet-stream".toMediaType()
            override fun contentLength() = size
            override fun writeTo(sink: BufferedSink) {
                context.contentResolver.openInputStream(uri)!!.source().use { sink.writeAll(it) }
            }
        }
        val request = Request.Builder().url(uploadLink).patch(body)
            .header("Tus-Resumable", "1.0.0").header("Upload-Offset", "0").build()
        OkHttpClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Video upload failed with ${response.code}")
        }
        return mapOf("videoId" to videoId, "vimeoAddInId" to vimeoAddInId)
    }
}
