// Stand-in for androidx.biometric's BiometricPrompt.AuthenticationResult: what a successful prompt
// reports, and whether a biometric (2) or the device credential (1) was used.
package biometric;

public class AuthenticationResult {
    public final Object cryptoObject;
    public final int authenticationType;

    public AuthenticationResult(Object cryptoObject, int authenticationType) {
        this.cryptoObject = cryptoObject;
        this.authenticationType = authenticationType;
    }
}
