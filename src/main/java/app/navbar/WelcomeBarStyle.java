/*
 * Style resolver for the welcome view section: it reports SectionType.WELCOME_VIEW and supplies
 * base type scales for the body and title fonts.
 */
package app.navbar;

import app.search2.ChildContext;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.style.SectionType;
import app.style.StyleKey;
import app.style.TypeScale;
import app.style.StyleResolver;

public final class WelcomeBarStyle extends StyleResolver {
    public final SectionType welcomeView;

    public WelcomeBarStyle(ChildContext childContext) {
        super(childContext, null, null);
        Intrinsics.checkNotNullParameter(childContext, "context");
        this.welcomeView = SectionType.WELCOME_VIEW;
    }

    @Override
    public final SectionType getSectionType() {
        return this.welcomeView;
    }

    @Override
    public final Map getBaseProperties() {
        // Body font scale 10, 12, 14; title font scale 12, 16, 20, each step larger than the
        // body's matching step.
        return MapsKt.mapOf(new Pair(StyleKey.BODY_FONT, new TypeScale(10.0f, 12.0f, 14.0f)), new Pair(StyleKey.TITLE_FONT, new TypeScale(12.0f, 16.0f, 20.0f)));
    }
}
