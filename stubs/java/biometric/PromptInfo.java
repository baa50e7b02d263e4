// Stand-in for androidx.biometric's BiometricPrompt.PromptInfo: the texts and authenticators of a
// prompt, validated by whoever builds it.
package biometric;

public class PromptInfo {
    public final int allowedAuthenticators;
    public final String title;
    public final String description;
    public final String negativeButtonText;

    public PromptInfo(int allowedAuthenticators, String title, String description, String negativeButtonText) {
        this.allowedAuthenticators = allowedAuthenticators;
        this.title = title;
        this.description = description;
        this.negativeButtonText = negativeButtonText;
    }
}
