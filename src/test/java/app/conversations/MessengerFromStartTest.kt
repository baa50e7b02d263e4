package app.conversations

import app.main.FromStart
import backend.BackendRule
import backend.BackendStandIn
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

        /** The stand-in's data under [key]. */
        @Suppress("UNCHECKED_CAST")
        fun served(key: String) = BackendStandIn::class.java.getDeclaredField("data").apply { isAccessible = true }
            .get(BackendRule.backend).let { (it as Map<String, Any?>)[key] as List<Map<String, Any?>> }
    }

    @Test
    fun theListShowsTheConversationsAtTheStart() {
        val user = FromStart()
        user.snapshot("target/messenger-list.png")
        user.shows("Sport desk")
        user.shows("Nice piece!")
    }
}
