/*
 * Context node that carries one ad item and links to its parent context; both arguments must be
 * non-null.
 */
package app.search2;

import app.ad.AdItem;

public final class AdNode extends ChildContext {
    public final AdItem ad;

    public AdNode(AdItem ad, ChildContext parent) {
        super(parent);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad, "ad");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        this.ad = ad;
    }
}
