package app.channels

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

/** The channels of the served configuration `content`, from the start: opened, shown in their tab, reordered. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChannelsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendRule.start(BackendRule.route("content"))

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
    fun aTapOnAChannelShowsItsArticles() {
        val user = FromStart()
        user.tap("metro")
        user.shows("Tram line reaches the harbour")
    }
}
