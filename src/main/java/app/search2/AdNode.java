package app.search2;

import app.ad.AdItem;

public final class AdNode extends ChildContext {
    public final AdItem ad;

    public AdNode(AdItem ad, ChildContext parent) {
        // Java runs super first, so ChildContext gets the parent before it is checked.
        super(parent);
        Bb.l_2.g(ad, "ad");
        Bb.l_2.g(parent, "parent");
        this.ad = ad;
    }
}
