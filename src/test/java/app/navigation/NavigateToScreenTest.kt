/*
 * Drives NavigateToBookmarks against a real NavHostController that is inflated from a content tab
 * graph. Two stub navigators replace the fragment and dialog navigators, so the back stack moves
 * without creating fragments. The view is linked to the controller, which lets the navigate body
 * find it. The test then checks the destination reached and the arguments that arrived there.
 */
package app.navigation

import android.os.Bundle
import android.view.View
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.renmetix.tzorg.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.Continuation

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavigateToScreenTest {
    /** Stands for the fragment navigators: it moves the back stack without making fragments. */
    @Navigator.Name("fragment")
    internal class Screens : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
        /**
         * Returning the destination unchanged tells the controller that navigation happened, so
         * the controller pushes a back stack entry for it.
         */
        override fun navigate(destination: FragmentNavigator.Destination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
    }

    @Navigator.Name("dialog")
    internal class Dialogs : Navigator<DialogFragmentNavigator.Destination>() {
        override fun createDestination() = DialogFragmentNavigator.Destination(this)
        override fun navigate(destination: DialogFragmentNavigator.Destination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
    }

    @Test
    fun aNavigateBodyOpensItsScreenInTheTabWithTheCallersArguments() {
        val context = RuntimeEnvironment.getApplication()
        val controller = NavHostController(context)
        controller.navigatorProvider.addNavigator(Screens())
        controller.navigatorProvider.addNavigator(Dialogs())
        // Both navigators must be registered before setGraph, because inflating the graph looks
        // each element's navigator up by name.
        controller.setGraph(R.navigation.content_navigation_1)
        val view = View(context)
        // The navigate body finds its controller through this view, so the view must be linked
        // before the call.
        Navigation.setViewNavController(view, controller)
        val args = Bundle().apply { putString("title", "Saved") }
        // The continuation does nothing on resume; the call's result is never read.
        val done = Continuation<Any?>(EmptyCoroutineContext) {}

        // invoke takes the continuation as its last argument, the way a suspend function does when
        // called without a coroutine.
        NavigateToBookmarks(view, args, null).invoke(null, done)
        assertEquals(R.id.bookmarksFragment, controller.currentDestination!!.id)
        // The caller's Bundle reaches the back stack entry unchanged, so "title" still reads
        // "Saved".
        assertEquals("Saved", controller.currentBackStackEntry!!.arguments!!.getString("title"))
    }
}
