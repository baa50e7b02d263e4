/*
 * Checks that TempTokenCoroutine fetches the temp token for a page link from the configured API.
 * Each case starts a loopback HttpServer and saves AppPreferences whose MagazineConfiguration
 * baseUrl points at that server. It then builds a TokenRequester over a Moshi-backed Retrofit. The
 * server logs each request's path and body into requests, so a case can check what was sent. The
 * server field lets stop close the last server after each case.
 */
package app.article3

import app.analytics.AppPreferencesRepository
import app.config.ServiceFactory
import app.json3.JsonCodec
import app.prefs.PreferenceStore
import app.tokens.TokenRequester
import com.renmetix.androidcore.engine.preferences.AppPreferences
import com.renmetix.androidcore.engine.preferences.MagazineConfiguration
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import u9.DefaultPreferencesProvider
import java.net.InetSocketAddress

/** The temp-token link's token, as AppWebViewClient asks for it (TempTokenCoroutine). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TempTokenTest {
    /**
     * The first case expects this host, path and query to appear in the request body.
     */
    private val link = "https://example.org/page?id=4".toHttpUrl()
    private val requests = mutableListOf<String>()
    private var server: HttpServer? = null

    /** A requester whose configured API is a loopback server answering [status] and [body]. */
    private fun requester(status: Int, body: String): TokenRequester {
        // Port 0 makes the system pick a free port, and the port is read back from address for
        // baseUrl, so cases never clash on a fixed one.
        val api = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                requests += exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString()
                val bytes = body.toByteArray()
                // The declared length is the byte count of the body, not its character count, so
                // the header and the written bytes agree.
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        // Only the latest server is kept here, so each further call to requester replaces the one
        // stop would close.
        server = api
        val preferences = AppPreferencesRepository().apply {
            first = PreferenceStore.open(RuntimeEnvironment.getApplication())
            second = lazy(DefaultPreferencesProvider)
        }
        val configuration = MagazineConfiguration(baseUrl = "http://127.0.0.1:${api.address.port}/")
        // The saved preferences carry the configuration whose baseUrl names the loopback server,
        // and TokenRequester is given the same repository.
        preferences.savePreferences(AppPreferences(null, 1, false, false, false, "en", false, false, configuration, false))
        val retrofit = Retrofit.Builder().addConverterFactory(MoshiConverterFactory.create(JsonCodec.instance.moshi))
        return TokenRequester(ServiceFactory(retrofit), preferences)
    }

    @After
    fun stop() {
        server?.stop(0)
    }

    @Test
    fun aTempTokenLinkGetsTheTokenThatTheApiHandsOutForIt() = runBlocking {
        val token = TempTokenCoroutine(requester(200, """{"tempt":"t-123"}"""), link, null).invoke(this)
        assertEquals("t-123", token)
        // requests.single() fails the case unless exactly one call reached the server; the
        // recorded request doubles as the failure message.
        assertTrue(requests.single(), requests.single().startsWith("/tempt.mpl ") && requests.single().contains("example.org/page?id=4"))
    }

    @Test
    fun noTokenWhenTheApiFailsOrHandsOutNone() = runBlocking {
        assertNull(TempTokenCoroutine(requester(500, "{}"), link, null).invoke(this))
        // Closes the first server before the next requester overwrites the server field, because
        // the After hook only stops the last one.
        stop()
        assertNull(TempTokenCoroutine(requester(200, """{"other":1}"""), link, null).invoke(this))
    }
}
