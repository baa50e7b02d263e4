package app.lambda

import androidx.security.crypto.EncryptedFile
import app.channel.EncryptedFileCache
import kotlin.jvm.internal.Lambda

/**
 * Lazy factory by kind. 20: the encrypted file of an [EncryptedFileCache] (AES-256 GCM with
 * HKDF, 4 KB segments), keyed by the cache's master key alias.
 */
@Suppress("DEPRECATION")
class EncryptedFileFactory(@JvmField val value: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        20 -> {
            val cache = value as EncryptedFileCache
            EncryptedFile.Builder(cache.file, cache.context, cache.masterKeyAlias, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build()
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
