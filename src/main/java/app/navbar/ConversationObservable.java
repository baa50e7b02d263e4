package app.navbar;

import app.search2.ChildContext;

/**
 * The style of the add-participants screen's wizard bar: the plain navigation-bar style of its
 * context, as the search filter screen's bar has.
 */
public final class ConversationObservable extends NavBarStyle {
    public ConversationObservable(ChildContext context) {
        super(context);
    }
}
