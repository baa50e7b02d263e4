/*
 * Shared function that maps a MediaPageItem to its layout id, boxed as an Integer.
 */
package app.mediaviewer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MediaPageLayoutGetter extends Lambda<Object> implements Function1<Object, Object> {
    public static final MediaPageLayoutGetter INSTANCE = new MediaPageLayoutGetter(1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MediaPageItem item = (MediaPageItem) obj;
        // A null item throws here, and any non-MediaPageItem argument fails the cast above.
        Intrinsics.checkNotNull(item);
        return Integer.valueOf(item.layoutId);
    }

    public MediaPageLayoutGetter(int arity) {
        super(arity);
    }
}
