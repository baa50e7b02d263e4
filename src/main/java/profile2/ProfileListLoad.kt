package profile2

import app.grid.cell.ProfileCell
import com.renmetix.androidcore.content.messenger.conversations.personal.NewPersonalConversationFragment
import com.renmetix.tzorg.databinding.FragmentNewPersonalConversationBinding

/**
 * Follows the listed profiles while the screen is started (ProfileSetupCoroutine): the fast
 * scroller's items are the profiles of the list's cells, position for position.
 */
fun NewPersonalConversationFragment.loadProfiles(binding: FragmentNewPersonalConversationBinding) {
    viewModel.profilesState.observe(viewLifecycleOwner) { cells ->
        items = (cells as List<*>? ?: emptyList<Any>()).map { (it as? ProfileCell)?.profile ?: Unit }
    }
}
