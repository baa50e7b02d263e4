package Q2

import android.security.keystore.KeyGenParameterSpec
import androidx.security.crypto.MasterKeys

/**
 * MasterKeys (androidx.security:security-crypto) under its shrunk name: [a] is the AES-256 GCM
 * key spec, a(spec) the alias of the Keystore master key made or found for it.
 */
@Suppress("DEPRECATION")
object i_2 {
    @JvmField
    val a: KeyGenParameterSpec = MasterKeys.AES256_GCM_SPEC

    @JvmStatic
    fun a(spec: KeyGenParameterSpec): String = MasterKeys.getOrCreate(spec)
}
