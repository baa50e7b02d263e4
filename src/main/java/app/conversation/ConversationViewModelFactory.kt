package app.conversation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.search2.ConversationDetail
import app.search2.RootContext
import app.shared.util.MapConverter
import app.util.RoomStatementFactory
import com.renmetix.androidcore.android.NavDestinationVariables

/**
 * Builds the conversation screen's view model for its navigation destination. The destination's
 * context must resolve to a [ConversationDetail]; its params are decoded into a map, and the saved
 * state that the draft text and attachment are restored from comes with the creation extras.
 */
class ConversationViewModelFactory(
    val navDestinationVariables: NavDestinationVariables,
    val rootContext: RootContext,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val context = RoomStatementFactory.findContext(navDestinationVariables.context, rootContext) as? ConversationDetail
            ?: throw IllegalStateException("Required value was null.")
        val params = navDestinationVariables.params?.let { MapConverter.parseMap(it) }
        @Suppress("UNCHECKED_CAST")
        return ConversationViewModel(context, params, extras.createSavedStateHandle()) as T
    }
}
