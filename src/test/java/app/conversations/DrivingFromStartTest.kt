package app.conversations

import android.view.View
import android.widget.Button
import app.main.FromStart
import backend.BackendRule
import com.renmetix.tzorg.R
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** The messenger while driving, from the start (people: messenger.blockWhileDriving, on a device that has not let the app detect activity). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrivingFromStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendRule.start(BackendRule.route("people"))

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            BackendRule.stop()
        }
    }

    /** Without the activity permission the user counts as driving: the conversation shows its blocked content, which its button dismisses. */
    @Test
    fun aConversationWhileDrivingShowsItsBlockedContentUntilDismissed() {
        val user = FromStart(started = { shown().any { it is android.widget.TextView && it.text.contains("Piet Vonk") } })
        user.tap("Piet Vonk")
        // The app asks for the permission in a dialog, which the user cancels.
        val ask = ShadowDialog.getLatestDialog()
        ((ask as? androidx.appcompat.app.AlertDialog)?.getButton(-2) ?: (ask as android.app.AlertDialog).getButton(-2)).performClick()
        user.settle()
        val blocked = user.activity.findViewById<View>(R.id.innerLayout)!!.parent as View
        assertTrue(blocked.isShown)
        user.snapshot("target/conversation-blocked.png")
        user.tap(user.shown().single { it is Button && it.parent.parent == blocked })
        assertFalse(blocked.isShown)
    }
}
