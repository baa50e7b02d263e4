/*
 * Resolves the style of an insert card that shows a circled close icon. Its base properties hold
 * only a body font range built from 16, the two title-case checks delegate to the parent resolver,
 * and the minimum width falls back to 200.
 */
package app.forms;

import app.media3.MediaHelpers;
import app.search2.ChildContext;
import app.style.IconSource;
import app.style.StyleKey;
import app.style.StyleResolver;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CloseInsertStyle extends StyleResolver {
    public final IconSource closeIcon = IconSource.CLOSE_CIRCLED;

    public CloseInsertStyle(ChildContext childContext) {
        // The two other parent arguments are left null here.
        super(childContext, null, null);
        Intrinsics.checkNotNullParameter(childContext, "context");
    }

    @Override
    public final Map getBaseProperties() {
        return MapsKt.mapOf(new Pair(StyleKey.BODY_FONT, app.style.TypeScale.createRangeAround(16.0f)));
    }

    /** Whether the card's title is lower-cased (LOWER_CASE_TITLE). */
    public final boolean isLowercase() {
        return isLowerCaseTitle();
    }

    /** Whether the card's title is upper-cased (UPPER_CASE_TITLE). */
    public final boolean isUppercase() {
        return isUpperCaseTitle();
    }

    @Override
    public final Float getMinimumWidth() {
        // A MINIMUM_WIDTH from the style wins. When none is set, 200 is returned, so this method
        // never yields null and QuizInsert.spanCountFor can unbox it directly.
        Float floatProperty = getFloatProperty(StyleKey.MINIMUM_WIDTH);
        if (floatProperty != null) {
            return floatProperty;
        }
        return Float.valueOf(200.0f);
    }
}
