package app.main

import android.os.Looper
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import backend.BackendStandIn
import com.renmetix.androidcore.CoreApplication
import com.renmetix.androidcore.engine.database.CoreDatabase
import java.security.Key
import java.time.Duration
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import javax.crypto.KeyGeneratorSpi
import javax.crypto.spec.SecretKeySpec
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app as the launcher starts it, for tests that run CoreApplication (Robolectric creates it from
 * the manifest, lazily): [prepare] (a @Before) starts the backend stand-in on loopback and sets its
 * settings, and gives what the device gives: its id, the key store of the encrypted files and
 * Room's invalidation service, which the database binds while CoreApplication starts.
 */
object StandInApp {
    val backend by lazy { BackendStandIn(BackendStandIn.DEFAULT_DATA, 0).apply { start() } }

    fun prepare() {
        backend.settings().forEach(System::setProperty)
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5374616e64496e31")
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(KeyStoreProvider())
        System.setProperty("robolectric.bindRealServices", "true")
    }

    val component: AppComponent get() = (RuntimeEnvironment.getApplication() as CoreApplication).component!!

    /** Runs the main looper, its clock going on, until [done] holds (work on other threads reports back to it). */
    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The next test's CoreApplication builds its own database, as a new process does. */
    fun finish() {
        CoreDatabase.instance?.close()
        CoreDatabase.instance = null
    }

    /** The device's key store: AES keys made under the spec's alias, held in memory. */
    class KeyStoreProvider : Provider("AndroidKeyStore", "1.0", "device key store") {
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }

        class Store : KeyStoreSpi() {
            override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
            override fun engineGetCertificateChain(alias: String) = null
            override fun engineGetCertificate(alias: String) = null
            override fun engineGetCreationDate(alias: String) = null
            override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out java.security.cert.Certificate>?) { keys[alias] = key }
            override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out java.security.cert.Certificate>?) = throw UnsupportedOperationException()
            override fun engineSetCertificateEntry(alias: String, cert: java.security.cert.Certificate) = throw UnsupportedOperationException()
            override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
            override fun engineAliases() = Collections.enumeration(keys.keys)
            override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
            override fun engineSize() = keys.size
            override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
            override fun engineIsCertificateEntry(alias: String) = false
            override fun engineGetCertificateAlias(cert: java.security.cert.Certificate) = null
            override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
            override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
        }

        class Generator : KeyGeneratorSpi() {
            private lateinit var spec: KeyGenParameterSpec
            override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException()
            override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
            override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()
            override fun engineGenerateKey() =
                SecretKeySpec(ByteArray(spec.keySize / 8).also(SecureRandom()::nextBytes), "AES").also { keys[spec.keystoreAlias] = it }
        }

        companion object {
            val keys = HashMap<String, Key>()
        }
    }
}
