package app.navigation

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.media4.DialogAction
import app.search2.ChildContext
import com.renmetix.androidcore.content.ContentFragment
import com.renmetix.tzorg.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/*
 * The actions that the router posts to the activity's queue (the dialog helper's alerts), which
 * CoreActivity runs with itself as host: opening a browser and finding or selecting a tab of the
 * content screen. Each one that the router waits for resumes its continuation once done.
 */

/** The content screen when it is the main screen's current destination. */
private fun AppCompatActivity.contentFragment(): ContentFragment? =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        ?.childFragmentManager?.primaryNavigationFragment as? ContentFragment

/** Opens [uri] in the device's browser. */
class OpenExternalBrowser(private val uri: Uri) : DialogAction {
    override fun show(host: AppCompatActivity) {
        host.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}

/** Shows the tab at [index] of the content screen. */
class SelectTabAction(
    private val index: Int,
    private val router: ActionRouter,
    private val continuation: Continuation<Unit>,
) : DialogAction {
    override fun show(host: AppCompatActivity) {
        host.contentFragment()?.selectTab(index)
        continuation.resume(Unit)
    }
}

/** Finds the tab of the content screen that shows [context]; the index goes into [tabIndex], null when none does. */
class FindContextTab(
    private val continuation: Continuation<Unit>,
    private val context: ChildContext,
    private val tabIndex: Ref.ObjectRef<Int?>,
) : DialogAction {
    override fun show(host: AppCompatActivity) {
        tabIndex.element = host.contentFragment()?.viewModel?.itemsLiveData?.get()
            ?.indexOfFirst { it.context.isSameContext(context) }?.takeIf { it >= 0 }
        continuation.resume(Unit)
    }
}

/** Goes back to the start of the content screen: its first tab. */
class GoToStartAction(private val continuation: Continuation<Unit>) : DialogAction {
    override fun show(host: AppCompatActivity) {
        host.contentFragment()?.selectTab(0)
        continuation.resume(Unit)
    }
}
