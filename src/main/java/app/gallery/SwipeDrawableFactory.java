/*
 * Builds the two drawables that SwipeDeleteCallback uses. Kind 0 gives a ColorDrawable of the
 * callback's backgroundColor. Any other kind loads the trash icon with the callback's context.
 */
package app.gallery;

import runtime.LambdaBase;

import kotlin.jvm.functions.Function0;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import app.style.IconSource;
import app.style.IconSourceImages;

public final class SwipeDrawableFactory extends LambdaBase implements Function0 {
    public final SwipeDeleteCallback callback;
    public final int kind;

    public SwipeDrawableFactory(SwipeDeleteCallback callback, int kind) {
        super((int) 0);
        this.kind = kind;
        this.callback = callback;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ColorDrawable(this.callback.backgroundColor);
            default:
                Drawable drawable = IconSourceImages.getImage(IconSource.TRASH).loadDrawable(this.callback.context);
                if (drawable != null) {
                    // The tint -1 is 0xFFFFFFFF, opaque white as an Android color int. A null icon
                    // is returned as it is.
                    drawable.setTint(-1);
                }
                return drawable;
        }
    }
}
