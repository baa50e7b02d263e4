/*
 * Maps the edit-mode Boolean to the handle icon: MENU while editing and DROP_RIGHT_ARROW
 * otherwise. LazyProvider kind 0 applies the shared instance to ChannelListItem's editMode.
 */
package channel;

import app.style.IconSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Maps the edit-mode flag to the handle icon. */
public final class ChevronIconSelector extends Lambda<Object> implements Function1<Object, Object> {
    public static final ChevronIconSelector instance = new ChevronIconSelector(1);

    @Override
    public final Object invoke(final Object o) {
        IconSource icon;
        // A null input throws on unboxing, so the source must always hold a Boolean.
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
