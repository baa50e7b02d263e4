/*
 * Toolbar item for the welcome bar. It holds a style helper and three lazily built values derived
 * from the current user. The name label uses kind 0, the availability flag kind 1 and the greeting
 * kind 2. The button layout is bar_welcome_button.
 */
package app.navbar;

import lazy.LazyValue;
import app.main.AppComponent;
import app.search2.ChildContext;
import app.work.CursorColumns;

import com.renmetix.tzorg.R;

import i18n.StringKey;

public final class WelcomeBarModel extends ToolbarItem {
    public final ChildContext context;
    public final WelcomeBarStyle helper;
    public final LazyValue showAvailability;
    public final LazyValue greeting;
    public final LazyValue nameLabel;
    public final int layoutId;

    public WelcomeBarModel(ChildContext childContext) {
        super();
        this.context = childContext;
        this.helper = new WelcomeBarStyle(childContext);
        // Passing this before the constructor finishes is sound only because each supplier reads
        // the model later, when invoked.
        this.showAvailability = CursorColumns.lazy(new UserLabelProvider(this, 1));
        this.greeting = CursorColumns.lazy(new UserLabelProvider(this, 2));
        this.nameLabel = CursorColumns.lazy(new UserLabelProvider(this, 0));
        StringKey stringKey = StringKey.OK;
        if (childContext.getSettingsManager().lookup("contentDescriptions.welcomeBarEditProfile") == null) {
            ((AppComponent) childContext.getRootContext().root.component).context.getString(R.string.welcome_bar_edit_profile);
        }
        this.layoutId = R.layout.bar_welcome_button;
    }
}
