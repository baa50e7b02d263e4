/*
 * A coroutine body that loads a local image, crops it to a circle and returns it as a drawable for
 * a circular image view. The circular result is stored in ChatController's shared bitmap cache
 * under cacheKey before any tint is applied, and the caller gets either that drawable or a tinted
 * copy. It returns null when the image gives no drawable or no bitmap, and it never suspends.
 */
package app.media4;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import graphics.DrawableUtils;
import app.style.LocalImageResource;
import kotlin.ResultKt;
import com.renmetix.androidcore.android.CircularImageView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class CircularBitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalImageResource item;
    public final ImageView imageView;
    public final Integer tint;
    public final String cacheKey;

    public CircularBitmapLoader(LocalImageResource localImageResource, ImageView imageView, Integer num, String str, Continuation continuation) {
        super(2, continuation);
        this.item = localImageResource;
        this.imageView = imageView;
        this.tint = num;
        this.cacheKey = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the new continuation, carrying the same image,
        // view, tint and key.
        return new CircularBitmapLoader(this.item, this.imageView, this.tint, this.cacheKey, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LocalImageResource localImageResource = this.item;
        Context context = this.imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // loadDrawable may return null; in that case no bitmap is made, nothing is cached and null
        // is returned.
        Drawable drawable = localImageResource.loadDrawable(context);
        Drawable drawable2 = null;
        Bitmap bitmap = drawable != null ? DrawableUtils.toBitmap(drawable, 0, 0, 7) : null;
        if (bitmap != null) {
            ImageView imageView = this.imageView;
            Integer num = this.tint;
            String str = this.cacheKey;
            // The view must be a CircularImageView, or this cast throws ClassCastException.
            CircularImageView circularImageView = (CircularImageView) imageView;
            Resources resources = circularImageView.getResources();
            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
            // Make the drawable circular
            roundedBitmapDrawable.setCircular(true);
            // Drawing the rounded drawable into a new bitmap puts the circle into the pixels, so
            // the cached BitmapDrawable needs no rounding of its own.
            Bitmap circularBitmap = DrawableUtils.toBitmap(roundedBitmapDrawable, 0, 0, 7);
            Resources resources2 = circularImageView.getResources();
            Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
            BitmapDrawable bitmapDrawable = new BitmapDrawable(resources2, circularBitmap);
            LruCache lruCache = ChatController.bitmapCache;
            // android.util.LruCache.put throws NullPointerException for a null key, so cacheKey
            // must not be null; the lock is the cache object itself, shared with any other code
            // that synchronizes on it.
            synchronized (lruCache) {
                lruCache.put(str, bitmapDrawable);
            }
            // The tint is set on a mutated copy, so the instance in the cache stays untinted.
            drawable2 = bitmapDrawable;
            if (num != null) {
                // newDrawable shares the bitmap with the cached instance, and mutate gives the
                // copy its own state to hold the tint.
                drawable2 = bitmapDrawable.getConstantState().newDrawable().mutate();
                drawable2.setTint(num.intValue());
            }
        }
        return drawable2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance for the given scope's continuation and runs its body at once with
        // Unit as the result.
        return ((CircularBitmapLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
