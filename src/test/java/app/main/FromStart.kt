package app.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import backend.BackendRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.androidcore.CoreActivity
import com.renmetix.tzorg.R
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * A user's session from the start: the device signed in as the stand-in's user (BackendRule.start
 * in @BeforeClass, tests set @LazyApplication ON), CoreActivity launched by the launcher's intent,
 * and the taps that a user makes on what the screen shows.
 */
class FromStart(
    private val intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
    /** What the start shows once it has loaded: the served tabs, unless told (the app lock). */
    started: FromStart.() -> Boolean = { activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.menu.size() > 0 },
    /** What the device holds from an earlier run, stored once the application is created (a PIN set). */
    stored: () -> Unit = {},
) {
    var activity: CoreActivity
        private set
    var controller: ActivityController<CoreActivity>
        private set

    init {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5374616e64496e31")
        // A new process: the application builds its own database, not the last test's.
        StandInApp.finish()
        StandInApp.startUp()
        BackendRule.signIn()
        stored()
        controller = Robolectric.buildActivity(CoreActivity::class.java, intent).setup()
        activity = controller.get()
        // The served tabs come over the network: on a loaded machine the looper can be quiet before they do.
        settle { started() }
        settle()
    }

    /** The activity closed: finished and destroyed, its process kept. */
    fun close() {
        activity.finish()
        controller.pause().stop().destroy()
    }

    /** The activity launched again in the same process, until it shows what [started] awaits. */
    fun reopen(started: FromStart.() -> Boolean) {
        controller = Robolectric.buildActivity(CoreActivity::class.java, intent).setup()
        activity = controller.get()
        settle { started() }
    }

    /** The device turned: the activity made anew from its saved state, and what that posted run. */
    fun recreate() {
        controller.recreate()
        activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The window's views, and those that the user sees. */
    fun views(): List<View> = (activity.window.decorView as ViewGroup).descendants.toList()

    fun shown(): List<View> = views().filter { it.isShown }

    /** The shown text view that holds [text]. */
    fun text(text: String): TextView = shown().filterIsInstance<TextView>().firstOrNull { it.text.contains(text) }
        ?: throw AssertionError("No shown text \"$text\" in " + shown().filterIsInstance<TextView>().map { it.text }.filter { it.isNotEmpty() })

    fun shows(text: String) = assertTrue("shows \"$text\"", shown().any { it is TextView && it.text.contains(text) })

    /** Whether the screen shows each of [texts], in a text view or a Compose node. */
    fun sees(vararg texts: String) = {
        texts.all { text -> shown().any { it is TextView && it.text.contains(text) } || composed().any { label(it).contains(text) } }
    }

    /** Whether the resumed fragment of type [T] shows [text] in its own views. */
    inline fun <reified T : Fragment> showsIn(text: String) = fragments().any { it is T && it.isResumed &&
        (it.view as? ViewGroup)?.descendants.orEmpty().any { view -> view is TextView && view.isShown && view.text.contains(text) } }

    /** A link that the device hands the app while it shows its screen: a pause, the new intent, a resume. */
    fun open(link: String) {
        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link))).resume()
        settle()
    }

    /** A tap on the bottom bar's tab of [title]. */
    fun tapTab(title: String, until: (() -> Boolean)? = null) {
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        bar.selectedItemId = bar.menu.children.first { it.title.toString() == title }.itemId
        settle(until)
    }

    /** A tap on the shown text [text]: the click goes to the first clickable view that holds it. */
    fun tap(text: String, until: (() -> Boolean)? = null) = tap(text(text), until)

    fun tap(view: View, until: (() -> Boolean)? = null) {
        var target: View = view
        while (!target.isClickable) target = target.parent as? View ?: throw AssertionError("Nothing clickable holds $view")
        assertTrue(target.performClick())
        settle(until)
    }

    /** The shown Compose nodes (their texts and descriptions: [label]), unmerged. */
    fun composed(): List<SemanticsNode> = shown().filterIsInstance<RootForTest>().flatMap { root ->
        generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
    }

    fun label(node: SemanticsNode): String = (node.config.getOrNull(SemanticsProperties.Text).orEmpty() +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText))).joinToString(" ")

    /**
     * Runs the main looper until the screen has loaded: the navigation host shows a destination,
     * and the main looper has had nothing to run, nor the window anything to lay out, for a while;
     * or, given [until] (what a screen shows, for a screen whose looper does not go quiet), until
     * it holds.
     */
    fun settle(until: (() -> Boolean)? = null) {
        val window = activity.window.decorView
        var quiet = 0
        val deadline = System.currentTimeMillis() + 60_000
        while (quiet < 20 && System.currentTimeMillis() < deadline) {
            val looper = shadowOf(Looper.getMainLooper())
            val busy = !looper.isIdle || window.isLayoutRequested ||
                runCatching { activity.findNavController(R.id.nav_host_fragment).currentDestination }.getOrNull() == null
            looper.idle()
            quiet = if (until != null) (if (runCatching(until).getOrDefault(false)) 20 else 0) else if (busy) 0 else quiet + 1
            Thread.sleep(100)
        }
        assertNotNull(activity.findNavController(R.id.nav_host_fragment).currentDestination)
        if (until != null) assertTrue("shows what it was awaited for, not only " + shown().filterIsInstance<TextView>().map { it.text }.filter { it.isNotEmpty() } +
            composed().map { label(it) }.filter { it.isNotEmpty() }, until())
    }

    /** The fragments that the activity shows, nested ones too. */
    fun fragments(): List<Fragment> {
        fun under(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + under(it.childFragmentManager) }
        return under(activity.supportFragmentManager)
    }

    /** What the window draws, as a bitmap. */
    fun drawn(): Bitmap = activity.window.decorView.let { window ->
        Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
    }

    /** Writes what the window shows to [path] as a PNG. */
    fun snapshot(path: String) {
        val png = File(path)
        png.parentFile.mkdirs()
        png.outputStream().use { drawn().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
