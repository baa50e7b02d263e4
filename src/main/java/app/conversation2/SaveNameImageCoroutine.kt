package app.conversation2

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block that the name-and-image screen's save launches: it saves the group's name and image
 * ([PropertiesSaveCoroutine]). The caller's continuation ([completion]) is not used: the block runs
 * in the scope it is launched in.
 */
class SaveNameImageCoroutine(
    val viewModel: AddParticipantsViewModel,
    val view: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.PropertiesSaveCoroutine(view)
}
