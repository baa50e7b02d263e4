package app.conversations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import app.main.FromStart
import backend.BackendRule
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.nio.file.Files
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The new group's colleague picker from the start, in misc-chat's served theme with unusual bars: aubergine, their text and icons near-white. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GroupPickerBarFromStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendRule.start(Files.createTempFile("aubergine", ".json").also {
            it.toFile().deleteOnExit()
            Files.writeString(it, Files.readString(BackendRule.route("misc-chat")).replace(Regex("\"topBarColor\": \"#\\w+\""), "\"topBarColor\": \"#5A2D82\"")
                .replace(Regex("\"(topBarTextColor|topBarIconColor)\": \"#\\w+\""), "\"$1\": \"#FBF8FF\""))
        })

        @AfterClass
        @JvmStatic
        fun stopBackend() = BackendRule.stop()
    }

    /** The picker's bar in the theme's topBarColor, its title and back and next arrows drawn on it in the bar's text and icon colour. */
    @Test
    fun thePickersBarHasTheServedColours() {
        val user = FromStart()
        user.tap(user.shown().single { it is FloatingActionButton })
        user.tap("Messaging new group conversation") { user.shown().any { it is TextView && it.text == "Ben Holm" } }
        user.snapshot("target/group-picker-bar.png")
        val bar = user.shown().filterIsInstance<Toolbar>().last()
        val window = user.activity.window.decorView
        val drawn = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        val at = { view: View -> IntArray(2).also(view::getLocationInWindow) }
        assertEquals("the bar in the theme's topBarColor", 0xFF5A2D82.toInt(), drawn.getPixel(at(bar)[0] + 2, at(bar)[1] + 2))
        // The title, the back arrow and the next arrow each show pixels of #FBF8FF's lightness over it.
        val light = listOf(TextView::class.java, ImageButton::class.java, ActionMenuView::class.java).map { kind ->
            val part = bar.children.single { kind.isInstance(it) && it.width > 0 }
            (0 until part.width * part.height).count { i -> drawn.getPixel(at(part)[0] + i % part.width, at(part)[1] + i / part.width).let {
                it and 0xFF > 0xE0 && it shr 8 and 0xFF > 0xE0 && it shr 16 and 0xFF > 0xE0 } }
        }
        assertTrue("light pixels of the title, back and next $light", light.all { it > 0 })
    }
}
