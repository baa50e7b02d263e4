package app.navbar;

import app.network.ObservableList;
import app.network.ObservableValue;
import app.search2.ChildContext;
import app.style.IconSource;
import app.style.StyleResolver;
import app.wizard.TopBarPage;
import com.renmetix.tzorg.R;

public final class ButtonMenuItem extends ToolbarItem {
    public final StyleResolver styleResolver;
    public final IconSource icon;
    public final String title;
    public final MenuActionHandler actionHandler;
    public final ObservableValue visible;
    public final int layoutId;

    /**
     * childContext is passed to Intrinsics.checkNotNullParameter but never stored. The style resolver is the top bar page.
     * The visible list is held only through its ObservableValue type.
     */
    public ButtonMenuItem(IconSource iconSource, String title, ObservableList visible, ChildContext childContext, TopBarPage topBarPage, MenuActionHandler menuActionHandler) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(childContext, "context");
        this.styleResolver = topBarPage;
        this.icon = iconSource;
        this.title = title;
        this.actionHandler = menuActionHandler;
        this.visible = visible;
        this.layoutId = R.layout.button_menu_item;
    }
}
