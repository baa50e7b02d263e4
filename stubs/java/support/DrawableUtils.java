// Stand-in for androidx.biometric's BiometricPrompt.AuthenticationCallback (under the code's name):
// the results of a biometric or device credential prompt; each one is ignored unless overridden.
package support;

import biometric.AuthenticationResult;

public abstract class DrawableUtils {
    public void onAuthSucceeded(AuthenticationResult result) {
    }

    public void onAuthError(int errorCode, CharSequence errorString) {
    }

    public void onAuthFailed() {
    }
}
