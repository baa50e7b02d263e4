package channel;

import app.style.IconSource;

/** Maps the edit-mode flag to the handle icon. */
public final class ChevronIconSelector extends Bb.n_2 implements Ab.k {
    public static final ChevronIconSelector instance = new ChevronIconSelector(1);

    @Override
    public final Object m(final Object o) {
        IconSource icon;
        // True gives MENU and false gives DROP_RIGHT_ARROW.
        if (((Boolean)o).booleanValue()) {
            icon = IconSource.MENU;
        }
        else {
            icon = IconSource.DROP_RIGHT_ARROW;
        }
        return icon;
    }

    public ChevronIconSelector(int arity) {
        super(arity);
    }
}
