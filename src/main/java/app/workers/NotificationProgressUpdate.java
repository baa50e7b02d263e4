/*
 * Preference edit step that stores an error code: given MutablePreferences it writes $errorCode
 * under ReadMoreWidget.errorCodeKey and returns Unit. create binds the preferences object to p$0,
 * and invoke builds a fresh instance for each call and runs it once.
 */
package app.workers;

import app.feed.ui.ReadMoreWidget;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NotificationProgressUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object p$0;
    public final int $errorCode;

    public NotificationProgressUpdate(int i, Continuation continuation) {
        super(2, continuation);
        this.$errorCode = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // A new instance per call keeps p$0 from being shared between edits.
        NotificationProgressUpdate notificationProgressUpdate = new NotificationProgressUpdate(this.$errorCode, completion);
        notificationProgressUpdate.p$0 = obj;
        return notificationProgressUpdate;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure($result);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.p$0;
        androidx.datastore.preferences.core.Preferences.Key preferenceKey = ReadMoreWidget.errorCodeKey;
        // The int is boxed because preference values are stored as objects; any existing value
        // under the key is replaced.
        preferences.set(ReadMoreWidget.errorCodeKey, new Integer(this.$errorCode));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotificationProgressUpdate notificationProgressUpdate = (NotificationProgressUpdate) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body never suspends, so its return value is ignored and Unit is returned directly.
        notificationProgressUpdate.invokeSuspend(unit);
        return unit;
    }
}
