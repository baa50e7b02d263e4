package app.debug

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.media4.BaseAnalyticsViewModel
import app.navbar.IconButton
import app.search2.ChildContext
import app.style.IconSource
import app.wizard.TopBarPage
import scopes.CloseableScope

/**
 * The view model of the app debug screen (AppDebugFragment), made by DestinationViewModelFactory
 * (kind 25) for the destination's context and the top bar style of its params. It holds the debug
 * menu, whose jobs run in this view model's scope, and the top bar page that the fragment
 * publishes, which is the base's page state.
 */
class DebugViewModel(
    @JvmField val context: ChildContext,
    @JvmField val styleResolver: TopBarPage,
) : BaseAnalyticsViewModel(context) {
    @JvmField
    val screenLiveData = MutableLiveData(DebugMenuScreen(context, CloseableScope(viewModelScope.coroutineContext)))

    /** The bar's share button, which the fragment adds after the page's own buttons. */
    val shareIcon = MutableLiveData(IconButton(IconSource.SHARE, null, "share", null, context, ShareDebugInfo(this), 0))

    @Suppress("UNCHECKED_CAST")
    val config: MutableLiveData<Any?>
        get() = pageState as MutableLiveData<Any?>

    /** The app's components, which the debug screen reaches the main view model through. */
    val navigation: app.main.AppComponent
        get() = context.rootContext.root.component as app.main.AppComponent
}
