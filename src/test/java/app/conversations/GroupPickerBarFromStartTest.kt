package app.conversations

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsActions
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

/** The new group's colleague picker and properties screen from the start, in misc-chat's served theme with unusual bars: rust, their text and icons cream. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GroupPickerBarFromStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendRule.start(Files.createTempFile("rust", ".json").also {
            it.toFile().deleteOnExit()
            Files.writeString(it, Files.readString(BackendRule.route("misc-chat")).replace(Regex("\"topBarColor\": \"#\\w+\""), "\"topBarColor\": \"#8A3B12\"")
                .replace(Regex("\"(topBarTextColor|topBarIconColor)\": \"#\\w+\""), "\"$1\": \"#FFF7D1\""))
        })

        @AfterClass
        @JvmStatic
        fun stopBackend() = BackendRule.stop()
    }

    /** The picker's bar in the theme's topBarColor, its title and back and next arrows drawn on it in the bar's text and icon colour. */
    @Test
    fun thePickersBarHasTheServedColours() {
        val user = picker()
        user.snapshot("target/group-picker-bar.png")
        val bar = user.shown().filterIsInstance<Toolbar>().last()
        val drawn = user.drawn()
        val at = { view: View -> IntArray(2).also(view::getLocationInWindow) }
        assertEquals("the bar in the theme's topBarColor", 0xFF8A3B12.toInt(), drawn.getPixel(at(bar)[0] + 2, at(bar)[1] + 2))
        // The title, the back arrow and the next arrow each show pixels of #FFF7D1's lightness over it.
        val light = listOf(TextView::class.java, ImageButton::class.java, ActionMenuView::class.java).map { kind ->
            val part = bar.children.single { kind.isInstance(it) && it.width > 0 }
            light(drawn, Rect(at(part)[0], at(part)[1], at(part)[0] + part.width, at(part)[1] + part.height))
        }
        assertTrue("light pixels of the title, back and next $light", light.all { it > 0 })
    }

    /** Two colleagues picked, next opens the group's properties: its Compose bar in the theme's topBarColor, its title and back arrow drawn on it in the bar's text and icon colour. */
    @Test
    fun thePropertiesBarHasTheServedColours() {
        val user = picker()
        user.tap("Ben Holm")
        user.tap("Cleo Dahl")
        val next = user.shown().filterIsInstance<Toolbar>().last().children.single { it is ActionMenuView } as ActionMenuView
        user.tap(next.getChildAt(0)) { user.composed().any { user.label(it) == "Messaging new group conversation" } }
        user.snapshot("target/group-properties-bar.png")
        val drawn = user.drawn()
        val title = user.composed().single { user.label(it) == "Messaging new group conversation" }.boundsInWindow
        val back = user.composed().first { SemanticsActions.OnClick in it.config }.boundsInWindow
        assertEquals("the bar in the theme's topBarColor", 0xFF8A3B12.toInt(), drawn.getPixel(back.left.toInt() + 2, back.top.toInt() + 2))
        val light = listOf(title, back).map { light(drawn, Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt())) }
        assertTrue("light pixels of the title and back $light", light.all { it > 0 })
    }

    /** From the start, the chat's add button and its new group entry open the colleague picker. */
    private fun picker() = FromStart().also { user ->
        user.tap(user.shown().single { it is FloatingActionButton })
        user.tap("Messaging new group conversation", user.sees("Ben Holm", "Cleo Dahl"))
    }

    /** How many pixels in the box are as light as the bar's text and icon colour: each channel over 0xC0. */
    private fun light(drawn: Bitmap, box: Rect) = (0 until box.width() * box.height()).count { i ->
        drawn.getPixel(box.left + i % box.width(), box.top + i / box.width()).let { it and 0xFF > 0xC0 && it shr 8 and 0xFF > 0xC0 && it shr 16 and 0xFF > 0xC0 }
    }
}
