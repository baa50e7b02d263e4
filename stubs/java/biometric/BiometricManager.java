// Stand-in for androidx.biometric's BiometricManager: asks the platform's biometric service whether
// the given authenticators can be used. 0 means they can; 12 means the device has no such hardware.
package biometric;

import android.os.Build;

import injection.ContextInjector;

public class BiometricManager {
    public final ContextInjector injector;

    public BiometricManager(ContextInjector injector) {
        this.injector = injector;
    }

    public int canAuthenticate(int authenticators) {
        if (Build.VERSION.SDK_INT < 29) {
            return 12;
        }
        android.hardware.biometrics.BiometricManager manager =
                injector.context.getSystemService(android.hardware.biometrics.BiometricManager.class);
        if (manager == null) {
            return 12;
        }
        return Build.VERSION.SDK_INT >= 30 ? manager.canAuthenticate(authenticators) : manager.canAuthenticate();
    }
}
