// Stand-in for androidx.biometric's context injector (under the code's name): hands the context on
// to the biometric stand-ins.
package injection;

import android.content.Context;

public class ContextInjector {
    public final Context context;

    public ContextInjector(Context context) {
        this.context = context;
    }
}
