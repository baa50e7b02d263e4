package drawable.painter;

import intrinsics.LambdaBase;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke builds a new Handler on the main looper, so callers should cache the result.
 */
public final class MainHandlerProvider extends LambdaBase implements Function0 {
    public static final MainHandlerProvider instance = new MainHandlerProvider(0);

    public MainHandlerProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
