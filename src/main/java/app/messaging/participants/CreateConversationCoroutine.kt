package app.messaging.participants

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import app.search2.ConversationDetail
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.tzorg.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Creates the group conversation of [participants] under the group name that [viewModel] holds,
 * then opens it from [view]. The creating flag is cleared however that ends. The caller's
 * continuation ([completion]) is not used: the block runs in the scope it is launched in.
 */
class CreateConversationCoroutine(
    val viewModel: ParticipantsViewModel,
    val participants: List<*>,
    val view: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val members = ArrayList(participants.map { (it as Profile).uid })
            val params = linkedMapOf<String, String?>("name" to viewModel.groupName.value as String?)
            val conversation = viewModel.context.router.conversationRepository
                .createGroupConversation(members, params) ?: return
            val detail = ConversationDetail(conversation, viewModel.context)
            withContext(Dispatchers.Main) {
                val arguments = Bundle()
                arguments.putParcelable("navDestinationVariables", NavDestinationVariables(detail.parcelable, null))
                view.findNavController().navigate(R.id.to_conversationFragment, arguments)
            }
        } finally {
            viewModel.creatingConversation.postValue(false)
        }
    }
}
