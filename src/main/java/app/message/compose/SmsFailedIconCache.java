package app.message.compose;

public abstract class SmsFailedIconCache {
    /**
     * Composable wrapper around the shared SmsFailedIconContent instance, created with the key
     * 169221891.
     */
    public static final g0.a_2 smsFailedIconComposable = new g0.a_2(SmsFailedIconContent.INSTANCE, 169221891, false);
}
