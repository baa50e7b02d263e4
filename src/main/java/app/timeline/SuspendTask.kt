/*
 * Suspending helpers that each run one step against a repository, controller or sync object passed
 * in: fetch an article's details, advance a wizard, leave or update a conversation, store
 * notification changes, and fetch birthday profiles. The class holds no state of its own. Only
 * runWizardStep writes shared state, in WizardStepHolder.pendingStep. Every method must be called
 * from a coroutine.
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

class SuspendTask {
    /**
     * The link is sent as the article's external id together with the repository's language, and
     * the response is turned into a map by the repository. The result is null whenever
     * toArticleDetail returns null.
     */
    suspend fun fetchArticleByLink(repository: TimelineRepository, link: String): Map<String, Any?>? {
        val articleResponse: ArticleDetailResponse =
            repository.apiService.getArticleByExternalId(link, repository.getLanguage())
        return repository.toArticleDetail(articleResponse)
    }

    /**
     * onEnter runs on the current step before the wizard moves on. If currentStep is null, indexOf
     * gives -1, so the next index is 0 and the first step is chosen.
     */
    suspend fun runWizardStep(wizard: WizardController, view: View, scope: CoroutineScope) {
        wizard.currentStep?.onEnter()
        val nextStep = wizard.steps.getOrNull(wizard.steps.indexOf(wizard.currentStep) + 1)
        if (nextStep != null) {
            wizard.currentStep = nextStep
            // The target step is published here so the step fragment opened by the navigation
            // below can pick it up.
            WizardStepHolder.pendingStep = nextStep
            view.findActivity().findNavController(id.wizard_nav_host_fragment).navigate(id.wizard_step_fragment)
        } else {
            // After the last step, the wizard screen is popped before completion is recorded. If
            // there is no profile, nothing is recorded and preferences are not updated.
            view.findActivity().findNavController(id.nav_host_fragment).popBackStack()
            val controller = wizard.session.profile() ?: return
            controller.markWizardAsCompleted(wizard.session.getStore(), wizard.name)
            val checksum = wizard.session.profile()?.calculateChecksum()
            // Preferences are pushed only when the profile checksum differs from the wizard's
            // stored one and the wizard has a PreferenceOptionsStep. Any failure of that push is
            // swallowed.
            if (checksum != wizard.checksum && wizard.steps.any { it is PreferenceOptionsStep }) {
                runCatching { wizard.session.getController().updatePreferences() }
            }
        }
    }

    /** The member [uid] leaves [conversation]: the server takes them out of its members. */
    suspend fun leaveConversation(repository: ConversationRepository, uid: String, conversation: Conversation) =
        repository.removeMembers(listOf(uid), conversation)

    /**
     * A null API response gives null and leaves the database untouched. On success it gives Unit.
     */
    suspend fun updateConversation(repository: ConversationRepository, conversation: Conversation, props: ConversationProperties): Unit? {
        val updateResponse: ConversationUpdateResponse =
            repository.getConversationApi().updateConversation(conversation.id, props) ?: return null
        repository.database.conversationDao().update(
            conversation.copy(
                mdate = updateResponse.mdate ?: conversation.mdate,
                properties = JsonProvider.moshi().adapter(ConversationProperties::class.java).toJson(props)
            )
        )
        return Unit
    }

    suspend fun saveNotifications(sync: NotificationSync, inserted: ArrayList<Any>, removed: ArrayList<Any>) {
        // Empty lists are skipped so no DAO call is made for them. Inserts run before deletes.
        if (inserted.isNotEmpty()) {
            sync.getNotificationDao().insertAll(inserted)
        }
        if (removed.isNotEmpty()) {
            sync.getNotificationDao().deleteAll(removed)
        }
    }

    suspend fun fetchBirthdays(repository: ProfileRepository, params: LinkedHashMap<String, Any?>, collection: ProfileCollection) {
        runCatching {
            val zone = TimeZone.getDefault()
            // getOffset returns milliseconds, so dividing by 60000 gives minutes, e.g. UTC+2 gives
            // 7200000 / 60000 = 120.
            val offset = zone.getOffset(Date().time) / 60000
            val response: ProfilesResponse? =
                repository.profilesApi.fetchBirthdays(BirthdaysRequestBody(offset, params))
            // A null response saves nothing. Any exception in this block is swallowed by
            // runCatching, so callers never see a failure.
            if (response != null) {
                repository.saveProfiles(response, collection)
            }
        }
    }
}
