/*
 * Provides lazily evaluated values as no-argument functions: kind 0 does nothing and returns Unit,
 * and kind 1 returns a PBKDF2 SecretKeyFactory chosen by API level.
 */
package app.auth;

import android.os.Build;

import kotlin.jvm.functions.Function0;

import javax.crypto.SecretKeyFactory;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SecretKeyFactoryProvider extends Lambda implements Function0 {
    public static final SecretKeyFactoryProvider NO_OP = new SecretKeyFactoryProvider(0, 0);
    /**
     * PinKeyDeriver uses this instance as the source of its lazy key factory.
     */
    public static final SecretKeyFactoryProvider PBKDF2_SHA256 = new SecretKeyFactoryProvider(0, 1);
    public final int kind;

    public SecretKeyFactoryProvider(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    return Unit.INSTANCE;
                default:
                    // HmacSHA1 variant below API 26
                    return Build.VERSION.SDK_INT < 26 ? SecretKeyFactory.getInstance("PBKDF2withHmacSHA1") : SecretKeyFactory.getInstance("PBKDF2withHmacSHA256");
            }
        } catch (Throwable th) {
            // A failed algorithm lookup leaves with its checked exception unchanged and unwrapped,
            // so callers see it thrown from invoke.
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
