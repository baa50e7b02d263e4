/*
 * Holds one composable lambda, created at class load, whose body is the shared
 * SmsFailedIconContent instance.
 */
package app.message.compose;

public abstract class SmsFailedIconCache {
    public static final androidx.compose.runtime.internal.ComposableLambda smsFailedIconComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(169221891, false, SmsFailedIconContent.INSTANCE);
}
