package reporter

import com.renmetix.androidcore.engine.media.upload.ImageMediaUploadRequestBody
import com.renmetix.androidcore.engine.media.upload.PlatformVimeoUrlRequestBody
import com.renmetix.androidcore.engine.reporter.json.ReporterPostRequestBody
import com.renmetix.androidcore.engine.reporter.json.ReporterPostResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The reporter calls of the content API (ComponentHolder.getRepositoryFor builds it under the
 * magazine's base URL): a new post, a post sent again for an article the server already holds,
 * the delete of a post, the upload of a post's image, and the opening of a post's video upload at the Vimeo add-in. The
 * post paths follow TimelineApi's v2/content/article root; the uploads' follow the upload-media
 * root that the reporter worker builds video URLs under (upload-media/addin/<id>/vimeo/<video>).
 */
interface ArticleRepository {
    @POST("v2/content/article")
    suspend fun postReport(@Body body: ReporterPostRequestBody): ReporterPostResponse

    @POST("v2/content/article/{articleId}")
    suspend fun postReport(
        @Path("articleId") articleId: Long,
        @Body body: ReporterPostRequestBody
    ): ReporterPostResponse

    /** Deletes a post of the signed-in user's (guess: the post's own path, as the update's). */
    @DELETE("v2/content/article/{articleId}")
    suspend fun deletePost(@Path("articleId") articleId: Long)

    /** The answer is the stored image as a JSON object (url, w, h), read by the caller's adapter. */
    @POST("upload-media")
    suspend fun uploadMedia(@Body body: ImageMediaUploadRequestBody): ResponseBody

    /** Opens a tus upload of the given size; the answer is Vimeo's video object (uri, upload.upload_link). */
    @POST("upload-media/addin/{addInId}/vimeo")
    suspend fun createVimeoUpload(
        @Path("addInId") addInId: String,
        @Body body: PlatformVimeoUrlRequestBody
    ): Map<String, Any?>
}
