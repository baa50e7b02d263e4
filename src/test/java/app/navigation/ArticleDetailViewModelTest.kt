/*
 * Builds ArticleDetailViewModel the way the content screen does and checks which bottom bar tabs
 * it offers under the configured backend's app configuration. The backend runs once for the whole
 * class, and signing in gives the root context whose configuration the model applies.
 */
package app.navigation

import androidx.lifecycle.SavedStateHandle
import app.config.ConfigComponentFactory
import backend.ConfiguredBackend
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArticleDetailViewModelTest {
    companion object {
        /**
         * Starts the backend before any test, because signIn and the component both depend on it;
         * the backend stops again after the last test.
         */
        @BeforeClass @JvmStatic fun startBackend() = ConfiguredBackend.start()

        @AfterClass @JvmStatic fun stopBackend() = ConfiguredBackend.stop()
    }

    @Test
    fun theBottomBarShowsTheConfiguredTabsThatTheAppOffers() {
        val root = ConfiguredBackend.signIn()
        val component = ConfiguredBackend.component
        // The content screen's view model, as ContentViewModelFactory makes it.
        val model = ArticleDetailViewModel(ConfigComponentFactory(component), component, SavedStateHandle())
        // applyAppConfig suspends, and runBlocking waits for it to finish, so itemsLiveData is
        // already filled when the assertion reads it.
        runBlocking { model.applyAppConfig(root.appConfig) }
        // The messenger is not enabled, so its tab is left out.
        assertEquals(listOf("Home", "Settings"), model.itemsLiveData.get()!!.map { it.title })
    }
}
