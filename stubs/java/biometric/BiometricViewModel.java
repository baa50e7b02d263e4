// Stand-in for androidx.biometric's BiometricViewModel: the state of one prompt, kept per activity so
// that the fragment showing the prompt and its caller share it.
package biometric;

import androidx.lifecycle.ViewModel;

import support.DrawableUtils;

public class BiometricViewModel extends ViewModel {
    public DrawableUtils clientCallback;
    public PromptInfo promptInfo;
    public Object cryptoObject;
    public String negativeButtonTextOverride;
    public boolean delayingPrompt;
    public boolean awaitingResult;
}
