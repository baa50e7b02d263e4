/*
 * Checks that ActionHolder saves its auth token through PreferenceStore into the auth shared
 * preferences and publishes it on its extra LiveData. Holders built later start from the stored
 * token, and setting the holder to null forgets it.
 */
package app.shared

import android.content.Context
import androidx.lifecycle.LiveData
import app.prefs.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActionHolderTest {
    /**
     * Each call wraps the same named preferences file, so separately built holders share one
     * stored token.
     */
    private fun store() = PreferenceStore(
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE)
    )

    @Test
    fun theAuthTokenIsSavedToPreferencesAndPublished() {
        val holder = ActionHolder(store())
        assertNull(holder.getAuthToken())

        holder.saveAuthToken("token-1")

        @Suppress("UNCHECKED_CAST")
        assertEquals("token-1", (holder.extra as LiveData<String?>).value)
        // A holder built later starts from the stored token.
        assertEquals("token-1", ActionHolder(store()).getAuthToken())
        @Suppress("UNCHECKED_CAST")
        assertEquals("token-1", (ActionHolder(store()).extra as LiveData<String?>).value)
    }

    @Test
    fun clearingTheSessionDropsTheStoredToken() {
        val holder = ActionHolder(store())
        holder.saveAuthToken("token-1")

        // The debug screen's property wipe: AppComponent.session.set(null).
        holder.set(null)

        // A fresh holder reading the same preferences sees no token, and the first holder's state
        // LiveData also holds null.
        assertNull(ActionHolder(store()).getAuthToken())
        assertNull(holder.state!!.value)
    }
}
