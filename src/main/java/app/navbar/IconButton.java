/*
 * Toolbar icon button whose constructor takes a bit mask that nulls out optional arguments and
 * sets the active flag.
 */
package app.navbar;

import androidx.databinding.ObservableBoolean;
import app.search2.ChildContext;
import app.style.IconSource;
import app.style.LocalImageResource;
import com.renmetix.tzorg.R;
import kotlin.jvm.functions.Function1;

public final class IconButton extends ToolbarItem {
    public final LocalImageResource image;
    public final IconSource icon;
    public final String title;
    public final Function1 action;
    public final ObservableBoolean enabled;
    public final ChildContext context;
    public final boolean active;
    public final Object payload;
    public final int layoutId;

    public IconButton(IconSource iconSource, LocalImageResource localImageResource, String title, Function1 menuActionHandler, ChildContext childContext, Function1 callback, int flags) {
        // Bit 2 drops the image, bit 8 the action and bit 32 the context, whatever was passed, and
        // bit 64 clears active. For example, flags 66 leaves the image null and active false,
        // while action and context keep their arguments.
        LocalImageResource source = (flags & 2) != 0 ? null : localImageResource;
        Function1 handler = (flags & 8) != 0 ? null : menuActionHandler;
        ChildContext context = (flags & 32) != 0 ? null : childContext;
        boolean active = (flags & 64) == 0;
        this.image = source;
        this.icon = iconSource;
        this.title = title;
        this.action = handler;
        // Each button starts enabled, with its own ObservableBoolean.
        this.enabled = new ObservableBoolean(true);
        this.context = context;
        this.active = active;
        this.payload = callback;
        this.layoutId = R.layout.icon_button;
    }
}
