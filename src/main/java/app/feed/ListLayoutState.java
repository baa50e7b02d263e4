/*
 * Profile list cell with fixed behaviour: every type2 value reports ROWS layout and false for
 * hasFeature, isEnabled and showsScrollIndicator. type2 is stored from the constructor, but no
 * method's result depends on it. ComponentFactory passes 0 and ProfileProvider passes 1.
 */
package app.feed;

import app.search2.ChildContext;

import app.gallery.LayoutType;

import app.profiles.ProfileListCell;

public final class ListLayoutState extends ProfileListCell {
    public final LayoutType layout2;
    public final int type2;

    public ListLayoutState(int i, ChildContext childContext) {
        super(childContext, null);
        this.type2 = i;
        this.layout2 = LayoutType.ROWS;
    }

    @Override
    public final LayoutType getLayoutType() {
        // Both branches return layout2, which is always ROWS.
        switch (this.type2) {
            case 0:
                break;
            default:
                return this.layout2;
        }
        return this.layout2;
    }

    @Override
    public final boolean hasFeature() {
        switch (this.type2) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean isEnabled() {
        switch (this.type2) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean showsScrollIndicator() {
        switch (this.type2) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
