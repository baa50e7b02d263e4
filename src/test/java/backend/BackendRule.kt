package backend

import android.provider.Settings
import app.main.AppComponent
import com.renmetix.androidcore.CoreApplication
import kotlinx.coroutines.runBlocking
import java.nio.file.Path
import java.security.Security
import org.robolectric.RuntimeEnvironment

/**
 * Starts the backend stand-in on loopback (its data, or [start]'s file) and points the app at it,
 * with the device's key store and Room's invalidation service bound for real (call from @BeforeClass); signIn gives the device's id, has Robolectric create CoreApplication
 * (tests set @LazyApplication ON) and signs in.
 */
object BackendRule {
    lateinit var backend: BackendStandIn

    fun start(data: Path = BackendStandIn.DEFAULT_DATA) {
        backend = BackendStandIn(data, 0)
        backend.start()
        backend.settings().forEach(System::setProperty)
        // The services the app binds (Room's invalidation service) run as the host runs them.
        System.setProperty("robolectric.bindRealServices", "true")
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(AndroidKeyStore())
    }

    /** Stops the stand-in and takes back what [start] set (call from @AfterClass). */
    fun stop() {
        backend.stop()
        backend.settings().keys.forEach(System::clearProperty)
        System.clearProperty("robolectric.bindRealServices")
        Security.removeProvider("AndroidKeyStore")
    }

    /** A copy of the stand-in's data whose served configuration offers more screens (src/test/resources/routes). */
    fun route(name: String): Path = Path.of(BackendRule::class.java.getResource("/routes/$name.json")!!.toURI())

    /** A POST to the stand-in's [path], as another client (the editors' desk) sends it; gives the answer. */
    fun post(path: String, json: String) = (java.net.URL(backend.rootUrl() + path).openConnection() as java.net.HttpURLConnection).run {
        requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(json.toByteArray()) }
        inputStream.use { it.readBytes().decodeToString() }
    }

    /** Signs in as the login page's redirect does (any code signs in the stand-in's user) and gives the component. */
    fun signIn(): AppComponent {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5374616e64496e31")
        val component = (RuntimeEnvironment.getApplication() as CoreApplication).component!!
        runBlocking { component.mainViewModel.loginManager.save("stand-in") }
        return component
    }
}
