/*
 * Navigation bar style that reports itself as large, so NavBarStyle's isExpanded returns true and
 * its toolbar height becomes 126 instead of 56.
 */
package app.navbar;

import app.search2.ChildContext;

import kotlin.jvm.internal.Intrinsics;

public class LargeBarStyle extends NavBarStyle {
    public final boolean largeBar;

    public LargeBarStyle(ChildContext childContext) {
        super(childContext);
        Intrinsics.checkNotNullParameter(childContext, "context");
        this.largeBar = true;
    }

    @Override
    public final boolean isLargeBar() {
        return this.largeBar;
    }
}
