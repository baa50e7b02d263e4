/*
 * Registers a java.security Provider named AndroidKeyStore with a KeyStore and an AES
 * KeyGenerator, both backed by one in-memory map of keys. The generator needs a
 * KeyGenParameterSpec. It makes random key bytes of the spec's size and files them under the
 * spec's alias, and the store answers lookups from the same map. Certificates are never kept, so
 * their queries give null or false, and storing or loading the store does nothing.
 */
package backend

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The device's key store, which the host gives and Robolectric lacks (the master key of the
 * encrypted files): secret keys made by its AES key generator under the spec's alias, held for the
 * run.
 */
class AndroidKeyStore : Provider("AndroidKeyStore", "1.0", "the device's key store") {
    init {
        // Security looks up these class names and creates their instances reflectively, so both
        // classes need public no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        /**
         * Only Key objects can be stored; raw encoded key bytes are refused.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * The enumeration is backed by the live key set of the shared map.
         */
        override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * The keys exist only in memory for the life of the JVM, so there is nothing to write or
         * read.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class Generator : KeyGeneratorSpi() {
        /**
         * Set only by the spec form of engineInit; generating a key before that fails because the
         * spec is uninitialised.
         */
        private lateinit var spec: KeyGenParameterSpec
        private var random = SecureRandom()

        /**
         * Initialising with only a random source is refused, because the key's size and alias come
         * from the spec.
         */
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec is needed")
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
            // A null random keeps the SecureRandom made at construction.
            if (random != null) this.random = random
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec is needed")
        override fun engineGenerateKey(): SecretKey {
            // keySize is in bits: a 256-bit spec gives a 32-byte array filled with random bytes.
            val key = SecretKeySpec(ByteArray(spec.keySize / 8).also(random::nextBytes), "AES")
            // Filing the key under the spec's alias lets a Store instance return it by that alias
            // later.
            keys[spec.keystoreAlias] = key
            return key
        }
    }

    companion object {
        /**
         * Shared by every Store and Generator instance; entries stay until engineDeleteEntry
         * removes them.
         */
        val keys = HashMap<String, Key>()
    }
}
