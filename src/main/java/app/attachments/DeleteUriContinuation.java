/*
 * Coroutine body that deletes a content uri through the ContentResolver and completes with Unit.
 * Any exception from the delete is swallowed, so the result is Unit whether a row was removed,
 * none matched, or the delete was refused. It never suspends, so one call to invokeSuspend
 * finishes it.
 */
package app.attachments;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DeleteUriContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Uri uri;

    public DeleteUriContinuation(Context context, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies context and uri into a new instance bound to the given continuation; the scope
        // argument is not used.
        return new DeleteUriContinuation(this.context, this.uri, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is started with a failed result, before any delete is tried.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            ContentResolver contentResolver = this.context.getContentResolver();
            Uri uri = this.uri;
            // The returned count of deleted rows is ignored.
            contentResolver.delete(uri, null, null);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            return Unit.INSTANCE;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body right away, returning Unit.
        return ((DeleteUriContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
