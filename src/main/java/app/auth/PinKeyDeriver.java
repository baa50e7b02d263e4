/*
 * Derives a secret key from a character password and a salt with PBKDF2, using a key factory that
 * is looked up once, on first use.
 */
package app.auth;

import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import app.work.CursorColumns;

public final class PinKeyDeriver {
    public static final Lazy PBKDF2_KEY = CursorColumns.lazy(SecretKeyFactoryProvider.PBKDF2_SHA256);

    public static SecretKey deriveKey(byte[] salt, char[] password) throws InvalidKeySpecException {
        // 10000 iterations, 256-bit key
        PBEKeySpec keySpec = new PBEKeySpec(password, salt, 10000, 256);

        SecretKey secretKey = ((SecretKeyFactory) PBKDF2_KEY.getValue()).generateSecret(keySpec);
        // A null key would fail here with an exception instead of being returned.
        Intrinsics.checkNotNullExpressionValue(secretKey, "generateSecret(...)");
        return secretKey;
    }
}
