package binding;

import android.os.Build;

/**
 * Helpers under one name. The authenticator rules of the biometric prompt: 15 is a strong
 * biometric, 255 a weak one and 32768 the device credential; the prompt takes only some of their
 * combinations, depending on the API level.
 */
public final class ArgumentBinder {
    private ArgumentBinder() {
    }

    public static boolean isSupportedCombination(int authenticators) {
        switch (authenticators) {
            case 15:
            case 255:
            case 33023:
                return true;
            case 32768:
                return Build.VERSION.SDK_INT >= 30;
            case 32783:
                return Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT > 29;
            default:
                return authenticators == 0;
        }
    }

    public static boolean isDeviceCredentialAllowed(int authenticators) {
        return (authenticators & 32768) != 0;
    }
}
