/*
 * Runs as a coroutine that loads an image through Glide as a bitmap scaled to 80 by 80 and returns
 * the bitmap as its result. create copies the context and URL into a new instance for each start.
 * invoke builds that instance and runs its body at once with Unit. Checked exceptions from the
 * wait are passed through unchanged by sneakyThrow.
 */
package app.feed.ui;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.suspending.ContinuationWithScope;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GlideImageFetcher extends ContinuationWithScope implements Function2<Object, Object, Object> {
    public final Context context;
    public final String url;

    public GlideImageFetcher(Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.url = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GlideImageFetcher(this.context, this.url, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure handed in as the resume value is rethrown before any loading starts.
        ResultKt.throwOnFailure(obj);
        // Loads the image at the given URL scaled to 80x80 and blocks until it is ready.
        try {
            // get() blocks the calling thread, and Glide rejects this call on the main thread, so
            // the coroutine has to run on a background dispatcher.
            return com.bumptech.glide.Glide.with(this.context).asBitmap().load(this.url).override(80, 80).submit().get();
        } catch (InterruptedException | java.util.concurrent.ExecutionException e) {
            // Rethrown unchanged, as the suspend body it stands for throws it.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and ignored; the body runs directly on the new instance,
        // with no suspension in between.
        return ((GlideImageFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
