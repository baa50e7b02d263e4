/*
 * A coroutine body that puts a ready drawable into an image view and names the view's
 * shared-element transition after the image's file name; it never suspends and returns Unit.
 */
package app.media4;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.style.LocalImageResource;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ImageTransitionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageView imageView;
    public final Drawable drawable;
    public final LocalImageResource item;

    public ImageTransitionCoroutine(ImageView imageView, Drawable drawable, LocalImageResource localImageResource, Continuation continuation) {
        super(2, continuation);
        this.imageView = imageView;
        this.drawable = drawable;
        this.item = localImageResource;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance tied to the new continuation.
        return new ImageTransitionCoroutine(this.imageView, this.drawable, this.item, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before the view is touched.
        ResultKt.throwOnFailure(obj);
        this.imageView.setImageDrawable(this.drawable);
        // Views on two screens that carry the same file name as their transition name are paired
        // when a shared-element transition runs.
        this.imageView.setTransitionName(this.item.filename);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once for the given scope's continuation.
        return ((ImageTransitionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
