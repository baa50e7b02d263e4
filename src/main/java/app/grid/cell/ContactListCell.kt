package app.grid.cell

import android.view.View
import app.profiles.ProfileListCell
import app.search2.ChildContext
import app.search2.ProfileContext2

/**
 * A conversation member's row: the profile cell that ProfileContext2 builds for a profile whose
 * parent is a ConversationDetail.
 */
class ContactListCell(
    profileContext: ProfileContext2,
    gridStyle: ProfileListCell,
    checkedStateProvider: (() -> Any?)?,
    binder: ((View, ChildContext) -> Unit)?
) : ProfileCell(profileContext, gridStyle, checkedStateProvider, binder)
