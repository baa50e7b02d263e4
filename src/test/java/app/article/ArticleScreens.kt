package app.article

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.navigation.api
import app.navigation.fetchArticle
import app.search2.ContextType
import app.search2.RootContext
import backend.BackendRule
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * The screens of the article and media parts as the app opens them (the backend stand-in started
 * by BackendRule): the root context that CoreApplication's components load once signed in, a
 * destination under it, and the view model that the destination's factory creates, as the
 * screen's loader asks for it.
 */
object ArticleScreens {
    fun rootContext(): RootContext = runBlocking { BackendRule.signIn().serviceConfig.loadRootContext() }

    /** The destination of article [id] as the backend serves it, under the root context. */
    fun articleDestination(id: Long, params: String? = null): NavDestinationVariables {
        val detail = runBlocking { rootContext().api.fetchArticle(id, null) }
        return NavDestinationVariables(ContextParcelable(ContextType.ARTICLE_DETAIL, detail, null), params)
    }

    /** The destination of a screen under the root context itself, with [params]. */
    fun rootDestination(params: String?) = NavDestinationVariables(ContextParcelable(ContextType.ROOT, null, null), params)

    /** The view model that DestinationViewModelFactory's [variant] makes for [destination]. */
    fun <T : ViewModel> viewModel(destination: NavDestinationVariables, variant: Int, type: Class<T>): T =
        type.cast(DestinationViewModelFactory(destination, rootContext(), variant).create(type))

    /** The value of [live] once [done] holds for it, running the main looper meanwhile (10 s at most). */
    fun <T> await(live: LiveData<T>, done: (T?) -> Boolean): T? {
        live.observeForever {}
        until { done(live.value) }
        return live.value
    }

    /** Runs the main looper until [done] holds (10 s at most). */
    fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
