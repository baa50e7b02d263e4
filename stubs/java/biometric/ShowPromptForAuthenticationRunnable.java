// Stand-in for androidx.biometric's delayed prompt: shows the fragment's prompt when run.
package biometric;

public class ShowPromptForAuthenticationRunnable implements Runnable {
    public final BiometricFragment fragment;

    public ShowPromptForAuthenticationRunnable(BiometricFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showPromptForAuthentication();
    }
}
