package profile2

import com.reddit.indicatorfastscroll.FastScrollItemIndicator
import com.renmetix.androidcore.content.messenger.conversations.personal.NewPersonalConversationFragment
import com.renmetix.androidcore.engine.database.entity.Profile

/**
 * The fast scroller's letter for the list item at position: the first letter of the profile's
 * full name, upper-cased; none for an item that is no profile or has no name.
 */
fun NewPersonalConversationFragment.indicatorForPosition(position: Int): FastScrollItemIndicator? {
    val profile = items.getOrNull(position) as? Profile ?: return null
    val initial = profile.fullName?.trim()?.firstOrNull() ?: return null
    return FastScrollItemIndicator.Text(initial.uppercaseChar().toString())
}
