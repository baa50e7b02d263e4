package profile2

import androidx.paging.PagedList
import app.grid.cell.ProfileCell
import com.renmetix.androidcore.grid.PagedGridView
import com.renmetix.androidcore.content.messenger.conversations.personal.NewPersonalConversationFragment
import com.renmetix.tzorg.databinding.FragmentNewPersonalConversationBinding

/**
 * Follows the listed profiles while the screen is started (ProfileSetupCoroutine): the list shows
 * the cells, and the fast scroller's items are the profiles of the cells, position for position.
 */
fun NewPersonalConversationFragment.loadProfiles(binding: FragmentNewPersonalConversationBinding) {
    viewModel.profilesState.observe(viewLifecycleOwner) { cells ->
        (binding.profilesList as PagedGridView).cells = cells as PagedList<*>?
        items = (cells as List<*>? ?: emptyList<Any>()).map { (it as? ProfileCell)?.profile ?: Unit }
    }
}
