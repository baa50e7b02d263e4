package app.workers;

import app.feed.ui.ReadMoreWidget;

/**
 * Two-argument suspend block that writes the captured error code into the preferences object it is
 * given.
 */
public final class NotificationProgressUpdate extends tb.i_2 implements Ab.n_2 {
    public Object p$0;
    public final int $errorCode;

    public NotificationProgressUpdate(int i, rb.d_2 continuation) {
        super(2, continuation);
        this.$errorCode = i;
    }

    @Override
    public final rb.d_2 d(Object obj, rb.d_2 completion) {
        // Each invocation gets a fresh copy bound to its own preferences object, so p$0 is never
        // shared between runs.
        NotificationProgressUpdate notificationProgressUpdate = new NotificationProgressUpdate(this.$errorCode, completion);
        notificationProgressUpdate.p$0 = obj;
        return notificationProgressUpdate;
    }

    @Override
    public final Object j(Object $result) {
        sb.a_2 coroutineSingletons = sb.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.p$0;
        androidx.datastore.preferences.core.Preferences.Key preferenceKey = ReadMoreWidget.errorCodeKey;
        preferences.set(ReadMoreWidget.errorCodeKey, new Integer(this.$errorCode));
        return nb.A_2.a;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        NotificationProgressUpdate notificationProgressUpdate = (NotificationProgressUpdate) d((androidx.datastore.preferences.core.MutablePreferences) obj, rb.d_2.of((kotlin.coroutines.Continuation) obj2));
        nb.A_2 unit = nb.A_2.a;
        // Runs the body at once and returns unit; the block never suspends.
        notificationProgressUpdate.j(unit);
        return unit;
    }
}
