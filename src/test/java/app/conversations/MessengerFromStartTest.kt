package app.conversations

import app.main.FromStart
import backend.BackendRule
import java.security.Security
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The messenger from the start (misc-chat: a Messages tab over a personal and a group conversation). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MessengerFromStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendRule.start(BackendRule.route("misc-chat"))

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            BackendRule.stop()
            BackendRule.backend.settings().keys.forEach(System::clearProperty)
            System.clearProperty("robolectric.bindRealServices")
            Security.removeProvider("AndroidKeyStore")
        }

    }

    @Test
    fun theListShowsTheConversationsAtTheStart() {
        val user = FromStart()
        user.snapshot("target/messenger-list.png")
        user.shows("Sport desk")
        user.shows("Nice piece!")
    }

    @Test
    fun aConversationOpensOnItsMessages() {
        val user = FromStart()
        user.tap("Nice piece!")
        assert(user.composed().any { user.label(it).contains("Did you see the bridge?") })
    }
}
