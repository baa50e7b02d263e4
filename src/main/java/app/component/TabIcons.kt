package app.component

import app.search2.ChildContext
import app.style.IconSource
import app.style.LocalImageResource
import tablayout.LayoutType

/**
 * The bundled icon a bottom tab of this kind shows when its configuration names none
 * (AppUtils.buildTabItem); the tab's context is handed in beside the kind.
 */
@Suppress("UNUSED_PARAMETER")
fun LayoutType.iconFor(context: ChildContext): IconSource = when (this) {
    LayoutType.PEOPLE_FINDER -> IconSource.PEOPLEFINDER
    LayoutType.BIRTHDAYS -> IconSource.BIRTHDAYS
    LayoutType.SETTINGS -> IconSource.SETTINGS
    LayoutType.DIRECT_MESSAGES -> IconSource.MESSENGER
    LayoutType.NOTIFICATIONS -> IconSource.NOTIFICATIONS
    LayoutType.REACTIONS_FEED -> IconSource.COMMENTS
    LayoutType.PLUGIN, LayoutType.URL, LayoutType.MODULE -> IconSource.PLUGIN
    LayoutType.STATIC, LayoutType.MAGAZINE, LayoutType.CHANNEL, LayoutType.ARTICLE, LayoutType.SHORTCUT -> IconSource.ENTRIES
}

/** The bundled icon's image ([toLocalImage]), under the name the tab builder reads it by. */
fun IconSource.toImage(): LocalImageResource = toLocalImage()
