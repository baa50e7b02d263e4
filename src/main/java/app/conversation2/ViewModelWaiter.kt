/*
 * Calls sync() on the owning view model's session when run as a suspend block.
 */
package app.conversation2

import kotlinx.coroutines.CoroutineScope

class ViewModelWaiter(val owner: AddParticipantsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.session.sync()
    }
}
