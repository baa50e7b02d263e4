package app.actions

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.json3.JsonCodec
import app.json3.JsonMaps
import app.reporter.ReporterEditViewModel
import app.search2.RootContext
import app.util.RoomStatementFactory
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.reporter.EditPostFragment

/**
 * Creates the post editor's view model, with the fragment's saved state, in the context that the
 * destination names and with the destination's JSON params (none gives an empty map).
 */
class EditPostViewModelFactory(
    fragment: EditPostFragment,
    private val navDestinationVariables: NavDestinationVariables,
    private val rootContext: RootContext,
) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val context = checkNotNull(RoomStatementFactory.findContext(navDestinationVariables.context, rootContext))
        val params = navDestinationVariables.params?.let {
            @Suppress("UNCHECKED_CAST")
            JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(it) as Map<String, Any?>
        }
        @Suppress("UNCHECKED_CAST")
        return ReporterEditViewModel(context, params ?: emptyMap(), handle) as T
    }
}
