package app.mediaviewer;

import Ab.k;

import kotlin.jvm.internal.Intrinsics;
import Bb.n_2;

/**
 * Maps a page item to its layout id. Every MediaPageItem uses media_image_page.
 */
public final class MediaPageLayoutGetter extends n_2 implements k {
    public static final MediaPageLayoutGetter INSTANCE = new MediaPageLayoutGetter(1);

    @Override // Ab.k
    public final Object m(Object obj) {
        MediaPageItem item = (MediaPageItem) obj;
        Intrinsics.checkNotNull(item);
        return Integer.valueOf(item.layoutId);
    }

    public MediaPageLayoutGetter(int arity) {
        super(arity);
    }
}
