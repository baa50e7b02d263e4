/*
 * Performs a messenger send inside a MessengerWorker. It decodes the message body and conversation
 * id from the worker's input, uploads each local image or file attachment, and swaps the upload
 * results into the body. It then sends the body through a ConversationRepository built from the
 * app component. Uploads finish before the send because the sent body carries their results.
 * Missing input fails, HTTP 5xx retries, and other HTTP errors fail with the code in the output
 * data.
 */
package app.workers

import android.content.Context
import android.net.Uri
import androidx.work.ListenableWorker.Result
import androidx.work.workDataOf
import app.main.getComponents
import app.json3.JsonCodec
import app.json3.JsonMaps
import app.sync3.ConversationRepository
import app.sync3.ImageUploadTask
import app.sync3.MediaUploadTask
import progress.ProgressListener
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import com.renmetix.androidcore.engine.messenger.json.NewMessageBodyJsonAdapter
import com.renmetix.androidcore.engine.workers.MessengerWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class SendMessage (private  val worker: MessengerWorker) {
    suspend operator  fun invoke(): Result {
        /**
         * Param[PARAM_MSG_BODY] contains [NewMessageBody] to send
         * Param[PARAM_CONVERSATION_ID] contains conversation id we send to
         */
        try {
            // The body is JSON decoded with a Moshi adapter; an absent key leaves its value null.
            val messageBody = worker.inputData.getString("MSG_BODY")?.let {
                NewMessageBodyJsonAdapter(JsonCodec.moshi().moshi).fromJson(it)
            }
            val conversationId = worker.inputData.getString("CONVERSATION_ID")
            // Missing input fails outright, with no output data and no retry.
            if (messageBody == null || conversationId == null) {
                return Result.failure()
            }

            val context = worker.applicationContext
            val appComponent = context.getComponents()
            val profileComponent = appComponent.serviceFactory
            val conversationRepository = ConversationRepository(
                appContext = worker.applicationContext,
                appPreferencesRepository = appComponent.notificationHelper,
                platformServices = profileComponent,
                database = appComponent.database,
                userRepository = appComponent.stateManager
            )

            // Items that cannot be uploaded are dropped by mapNotNull; a body whose mediaItems is
            // null keeps null.
            val updatedMediaItems = messageBody.mediaItems?.mapNotNull { mediaItem ->
                uploadMediaItem(
                    mediaItem = mediaItem,
                    context = context,
                    conversationRepository = conversationRepository,
                    conversationId = conversationId
                )
            }

            val updatedMessageBody = NewMessageBody(
                clientId = messageBody.clientId,
                text = messageBody.text,
                mediaItems = updatedMediaItems
            )
            // The worker's UUID serves as the client message id, so a retry of the same work
            // reuses it.
            conversationRepository.sendMessage(
                newMessage = updatedMessageBody,
                conversationId = conversationId,
                clientMessageId = worker.id
            )
            return Result.success()
        } catch (e: HttpException) {
            val uuid = worker.id.toString()
            // Only HTTP errors are mapped here; any other exception propagates to the worker.
            return e.errorResult()
        }
    }

    private suspend fun uploadMediaItem(
        mediaItem: MediaItem,
        context: Context,
        conversationRepository: ConversationRepository,
        conversationId: String
    ): MediaItem? {
        // Only local IMAGE and FILE_ATTACHMENT items with a parsable "url" are uploaded. Remote
        // items are kept as they are; any other local item yields null.
        if (!mediaItem.isLocal) return mediaItem
        val mediaType = mediaItem.type
        val data = mediaItem.data
        val deleteAfterUpload: Boolean
        val fileUrlString: String
        when (mediaType) {
            MediaItemType.IMAGE,
            MediaItemType.FILE_ATTACHMENT -> {
                // When no flag is found, the local source is kept after upload.
                deleteAfterUpload = JsonMaps.valueAtPath("deleteMediaAfterUpload", data, true)
                    .valueOfType(Boolean::class.javaObjectType, false) ?: false
                fileUrlString = JsonMaps.valueAtPath("url", data, true)
                    .valueOfType(String::class.java, true) ?: return null
            }
            else -> return null
        }

        // A URL string that Uri.parse throws on drops the item.
        val fileUrl = runCatching {
            Uri.parse(fileUrlString)
        }.getOrNull() ?: return null

        // Optional; only file attachments use it.
        val fileName = JsonMaps.valueAtPath("filename", data, true).valueOfType(String::class.java, true)

        // Uploads run on the IO dispatcher. Files report progress to the worker; images do not. A
        // null upload result drops the item.
        val uploadedFileData = when (mediaType) {
            MediaItemType.IMAGE -> withContext(Dispatchers.IO) {
                ImageUploadTask(
                    appContext = context,
                    uri = fileUrl,
                    client = conversationRepository,
                    conversationId = conversationId,
                    deleteSource = deleteAfterUpload
                )()
            }
            else -> withContext(Dispatchers.IO) {
                MediaUploadTask(
                    context = context,
                    uri = fileUrl,
                    progressListener = ProgressListener(worker = worker),
                    fileName = fileName,
                    client = conversationRepository,
                    conversationId = conversationId,
                    deleteSource = deleteAfterUpload
                )()
            }
        } ?: return null

        // Images keep the upload result as is. For files, the local filename, when present, is put
        // into a copy of the result, replacing any filename the upload returned.
        val newData = when (mediaType) {
            MediaItemType.IMAGE -> uploadedFileData
            else -> {
                val uploadedData = uploadedFileData.toMutableMap()
                fileName?.let {
                    uploadedData.put("filename", it)
                }
                uploadedData
            }
        }

        // The rebuilt item keeps its type but now holds the upload result.
        return MediaItem(newData, mediaType)
    }

    /**
     * Maps an HTTP failure to a work result. Example: 503 returns retry; 498 fails with only
     * ERROR_CODE 498; 404 fails with ERROR_CODE 404 and ERROR_MESSAGE.
     */
    private fun HttpException.errorResult(): Result {
        // The return inside the first branch leaves the function, so errorData is always an array
        // of pairs.
        val errorData = if (code() in 500..599) {
            return Result.retry()
        } else if (code() == 498) {
            arrayOf("ERROR_CODE" to code())
        } else {
            arrayOf(
                "ERROR_CODE" to code(),
                "ERROR_MESSAGE" to message()
            )
        }
        return Result.failure(workDataOf(*errorData))
    }
}
