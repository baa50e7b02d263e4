package channel

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import androidx.room.MultiInstanceInvalidationService
import android.security.keystore.KeyGenParameterSpec
import app.main.AppComponent
import app.search2.RootContext
import backend.BackendStandIn
import com.renmetix.androidcore.CoreApplication
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.squareup.moshi.Moshi
import java.nio.file.Files
import java.security.Key
import kotlin.io.path.readText
import kotlin.io.path.writeText
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation
import androidx.test.platform.app.InstrumentationRegistry
import android.os.IBinder

/**
 * The app as the channel, people and widget screens meet it: the backend stand-in on loopback with
 * its settings set ([start], from @BeforeClass, before CoreApplication is created: the test class
 * loads its application lazily), CoreApplication's components with the data's user signed in, and
 * the root context over the configuration that the backend serves.
 */
object SignedInApp {
    lateinit var backend: BackendStandIn

    /** Starts the stand-in over its data, with [config] added to the configuration that it serves. */
    fun start(config: Map<String, Any?> = emptyMap()) {
        val json = Moshi.Builder().build().adapter(Any::class.java)
        val data = json.fromJson(BackendStandIn.DEFAULT_DATA.readText()) as MutableMap<String, Any?>
        (data["config"] as MutableMap<String, Any?>).putAll(config)
        val file = Files.createTempFile("backend", ".json").apply { writeText(json.toJson(data)) }
        backend = BackendStandIn(file, 0).apply { start() }
        backend.settings().forEach(System::setProperty)
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(KeyStore())
    }

    fun stop() = backend.stop()

    /**
     * The components of this test's CoreApplication, created on first use as the host starts the
     * process: with the device's id (which the host gives; Robolectric resets it each test), Room's
     * invalidation service bound as the host binds it, and no database left from an earlier test.
     */
    val components: AppComponent
        get() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5374616e64496e31")
            val bind = ShadowInstrumentation::class.java.getDeclaredMethod("setComponentNameAndServiceForBindService", ComponentName::class.java, IBinder::class.java)
            bind.isAccessible = true
            val service = ComponentName("com.renmetix.tzorg", MultiInstanceInvalidationService::class.java.name)
            bind.invoke(Shadow.extract(InstrumentationRegistry.getInstrumentation()), service, MultiInstanceInvalidationService().onBind(Intent()))
            if (RuntimeEnvironment.application == null) CoreDatabase.instance = null
            return (RuntimeEnvironment.getApplication() as CoreApplication).component!!
        }

    /** Signs the data's user in, as the login page's redirect does, and refreshes as the app does at its start (refreshData: the user, the configuration and its channels); the components. */
    fun signIn(): AppComponent = components.also {
        runBlocking(Dispatchers.IO) {
            it.mainViewModel.loginManager.save("stand-in")
            it.mainViewModel.refreshData()
        }
    }

    fun rootContext(): RootContext = runBlocking { components.serviceConfig.loadRootContext() }

    /** The device's key store (the master key of the encrypted files), which Robolectric lacks: AES keys made under the spec's alias, held for the run. */
    class KeyStore : Provider("AndroidKeyStore", "1.0", "the device's key store") {
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }

        class Store : KeyStoreSpi() {
            override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
            override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
            override fun engineGetCertificate(alias: String): Certificate? = null
            override fun engineGetCreationDate(alias: String): java.util.Date? = null
            override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
            override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
            override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
            override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
            override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(keys.keys)
            override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
            override fun engineSize() = keys.size
            override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
            override fun engineIsCertificateEntry(alias: String) = false
            override fun engineGetCertificateAlias(cert: Certificate): String? = null
            override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
            override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
        }

        class Generator : KeyGeneratorSpi() {
            private lateinit var spec: KeyGenParameterSpec
            override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException()
            override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
            override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()
            override fun engineGenerateKey(): SecretKey =
                SecretKeySpec(ByteArray(spec.keySize / 8).also(SecureRandom()::nextBytes), "AES").also { keys[spec.keystoreAlias] = it }
        }

        companion object {
            val keys = HashMap<String, Key>()
        }
    }
}
