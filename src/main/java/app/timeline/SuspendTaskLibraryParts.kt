/*
 * Suspend helpers that each hand one step of work to a database, repository, view model or media
 * API: copying an article into channels, setting and watching a state, adding a conversation
 * member, loading or uploading media, reading remote config, syncing profiles and replacing
 * comments. The class keeps no state; every method gets what it works on as parameters, so no call
 * order between them is needed. Only syncProfiles switches dispatcher itself.
 */
package app.timeline

import app.comments5.CommentRepository
import app.json3.JsonCodec as JsonProvider
import app.component.ComponentHolder
import app.media.MediaClientHolder
import app.notifications.NotificationSync
import app.notifications.deleteAll
import app.notifications.insertAll
import app.profiles2.ProfileRepository
import app.sync3.ConversationRepository
import app.wizard.WizardController
import app.wizard.WizardStepHolder
import extensions.findActivity
import app.onboarding.PreferenceOptionsStep
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.Conversation
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.media.upload.ImageMediaUploadRequestBody
import com.renmetix.androidcore.engine.media.upload.PlatformVimeoUrlRequestBody
import com.renmetix.androidcore.engine.messenger.json.ConversationProperties
import com.renmetix.androidcore.engine.messenger.json.ConversationUpdateResponse
import com.renmetix.androidcore.engine.profiles.json.BirthdaysRequestBody
import com.renmetix.androidcore.engine.profiles.json.ProfilesResponse
import com.renmetix.androidcore.engine.timeline.json.ArticleDetailResponse
import com.renmetix.tzorg.R.id
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.navigation.findNavController
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * Members that the recovered SuspendTask carried beside the suspend jobs that the timeline, the
 * profile repository and the conversation properties run, moved here unchanged: nothing calls
 * them, and they name session, view-model, media-API and state classes that no file holds. This
 * file does not compile and stays out of the build (README).
 */
class SuspendTaskLibraryParts {
    /**
     * Each copy keeps every other field of the article and takes only the channel's id and
     * category, e.g. two channels give two articles that differ in just those two fields.
     */
    suspend fun copyArticleToChannels(session: AppSession, channels: List<Channel>, article: Article) {
        // One copy per channel; an empty list inserts nothing.
        val copies: List<Article> = channels.map { channel ->
            article.copy(channelId = channel.id, channelCategory = channel.category)
        }
        // All copies reach the DAO in a single insertArticles call, not one call per channel.
        session.database.articleDao().insertArticles(copies)
    }

    /**
     * The state takes the new value first; only then is observeChanges set up on its current
     * value, so the listener is tied to a state that already holds value.
     */
    suspend fun applyStateValue(state: ObservableState, value: Any?, listener: StateListener) {
        state.update(value)
        observeChanges({ state.current() }) { listener.onStateChanged(state) }
    }

    /**
     * The member id goes in as a one-element list through the view model's conversations.
     */
    suspend fun addMemberToConversation(viewModel: ChatViewModel, memberId: String, conversation: Conversation) {
        viewModel.conversations.addMembers(listOf(memberId), conversation)
    }

    suspend fun loadContent(client: MediaClientHolder, uri: Uri, composer: ComposerViewModel): Any? {
        // The Android context comes from the session's platform cast to AndroidPlatform; a
        // platform of another type throws ClassCastException.
        val context: Context = (composer.session.modules().registry.platform as AndroidPlatform).context
        // Compression follows the composer's UI state as it is at call time.
        val compress = composer.getUiState().compressMedia
        return client.fetchContent(uri, context, compress)
    }

    suspend fun addMemberFromDetails(viewModel: ConversationDetailsViewModel, memberId: String, conversation: Conversation) {
        viewModel.session.getController().getConversationRepository().addMembers(listOf(memberId), conversation)
    }

    suspend fun uploadImage(client: MediaClientHolder, mimeType: String?, name: String): Any? {
        // Throws if no media URL is configured.
        val baseUrl = client.session.getConfig().endpoints.mediaUrl!!
        // A MediaApi service is built on each call for the configured media URL.
        val api = client.services.create(MediaApi::class.java, baseUrl)
        // A missing MIME type is sent as image/jpeg.
        return api.uploadMedia(ImageMediaUploadRequestBody(name, mimeType ?: "image/jpeg"))
    }

    suspend fun uploadVimeo(holder: UserProfile, url: String, name: String): Any? {
        // As in uploadImage, a missing media URL throws NullPointerException at the !!.
        val baseUrl = holder.session.getConfig().endpoints.mediaUrl!!
        val api = holder.services.create(MediaApi::class.java, baseUrl)
        return api.postVimeo(name, PlatformVimeoUrlRequestBody(url = url))
    }

    suspend fun updateUploadState(holder: UserProfile, name: String, request: UploadRequest): Any? {
        // The upload state is handed to holder.value under the given name, and its result is
        // returned as is.
        return holder.value.upload(name, request)
    }

    suspend fun fetchRemoteMap(manager: ComponentHolder, key: String, params: LinkedHashMap<String, Any?>): Map<String, Any?>? {
        val response: String? = manager.configApi.fetchConfig(key, params)
        // A null response skips decoding and the method returns null.
        return response?.let {
            // Malformed or non-map JSON yields null
            try {
                manager.jsonCodec.decode(it) as? Map<String, Any?>
            } catch (_: Throwable) {
                null
            }
        }
    }

    suspend fun fetchConfigValue(manager: ComponentHolder, key: String, value: Int?): Any? {
        // The third argument of load is always passed as null here.
        return manager.configApi.load(key, value, null)
    }

    suspend fun syncProfiles(repository: ProfileRepository, collection: ProfileCollection, ids: Set<String>) {
        // The sync runs on the IO dispatcher, and the caller suspends until it ends.
        withContext(Dispatchers.IO) {
            repository.syncCollection(collection, ids)
        }
    }

    /**
     * Both lists go to the DAO as given, so empty lists reach it too.
     */
    suspend fun replaceComments(repository: CommentRepository, removedIds: ArrayList<Long>, added: ArrayList<Any>) {
        val dao = repository.commentDao
        // Deletes run before inserts, so an id both removed and added ends up present.
        dao.deleteByIds(removedIds)
        // The added comments are inserted only after the delete call has returned.
        dao.insertAll(added)
    }
}
