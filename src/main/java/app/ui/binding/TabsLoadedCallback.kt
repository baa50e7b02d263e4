package app.ui.binding

import app.navigation.ArticleDetailViewModel
import app.search2.ChildContext
import app.ui.badge.Tab

/**
 * The content screen's listener for its bottom navigation (ContentNavBinding): once the tabs are
 * in the bar, the navigation shows, so the main view model leaves full screen (onNavigationShown,
 * as the screens that show the bar call it).
 */
class TabsLoadedCallback {
    var viewModel: ArticleDetailViewModel? = null

    fun invoke() {
        viewModel?.appComponents?.mainViewModel?.onNavigationShown()
    }
}

/** The context whose cached text a tab's badge shows (Badge takes it), under the name the binding reads it by. */
val Tab.badge: ChildContext get() = context

/** Whether the context has a badge to show: its cache (an unread count); the others hold none. */
fun ChildContext.isEnabled(): Boolean = getCache() != null
