package com.renmetix.androidcore

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import androidx.navigation.findNavController
import backend.BackendStandIn
import com.renmetix.tzorg.R
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start, with Robolectric as the host: the backend stand-in runs on loopback and its settings
 * point the app at it, Robolectric creates CoreApplication from the manifest, CoreActivity is
 * launched with the intent given as -Dstart.intent (an intent URI, or a deep link as a VIEW intent;
 * without it, the launcher's MAIN intent), the main looper runs until the first screen has loaded,
 * and the window is written to target/start.png (-Dstart.png for another file).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendStandIn(BackendStandIn.DEFAULT_DATA, 0)
            backend.start()
            backend.settings().forEach(System::setProperty)
            // The device's id, which the host gives and CoreApplication requires.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5374616e64496e31")
            // The services the app binds (Room's invalidation service) run as the host runs them.
            System.setProperty("robolectric.bindRealServices", "true")
            Security.removeProvider("AndroidKeyStore")
            Security.addProvider(AndroidKeyStore())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
            backend.settings().keys.forEach(System::clearProperty)
            System.clearProperty("robolectric.bindRealServices")
            Security.removeProvider("AndroidKeyStore")
        }
    }

    @Test
    fun startsAndShowsTheFirstScreen() {
        val intent = System.getProperty("start.intent")?.let { Intent.parseUri(it, Intent.URI_INTENT_SCHEME) }
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(CoreActivity::class.java, intent).setup().get()
        val window = activity.window.decorView
        // The first screen has loaded when the navigation host shows a destination and the main
        // looper has had nothing to run, nor the window anything to lay out, for a while.
        var quiet = 0
        val deadline = System.currentTimeMillis() + 60_000
        while (quiet < 20 && System.currentTimeMillis() < deadline) {
            val looper = shadowOf(Looper.getMainLooper())
            val busy = !looper.isIdle || window.isLayoutRequested ||
                runCatching { activity.findNavController(R.id.nav_host_fragment).currentDestination }.getOrNull() == null
            looper.idle()
            quiet = if (busy) 0 else quiet + 1
            Thread.sleep(100)
        }
        assertNotNull(activity.findNavController(R.id.nav_host_fragment).currentDestination)
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        val png = File(System.getProperty("start.png", "target/start.png"))
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/**
 * The device's key store, which the host gives and Robolectric lacks (the master key of the
 * encrypted files): secret keys made by its AES key generator under the spec's alias, held for the
 * run.
 */
class AndroidKeyStore : Provider("AndroidKeyStore", "1.0", "the device's key store") {
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class Generator : KeyGeneratorSpi() {
        private lateinit var spec: KeyGenParameterSpec
        private var random = SecureRandom()

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec is needed")
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
            if (random != null) this.random = random
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec is needed")
        override fun engineGenerateKey(): SecretKey {
            val key = SecretKeySpec(ByteArray(spec.keySize / 8).also(random::nextBytes), "AES")
            keys[spec.keystoreAlias] = key
            return key
        }
    }

    companion object {
        val keys = HashMap<String, Key>()
    }
}
