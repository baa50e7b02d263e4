/*
 * Supplies an empty content body for a docked search bar, taking a ColumnScope, a Composer and a
 * change mask. It draws nothing and always returns Unit.
 */
package app.widget.config;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class SearchBarContentLambda extends Lambda implements Function3 {

    /**
     * This single shared instance has arity 3, matching the scope, composer and mask arguments.
     */
    public static final SearchBarContentLambda INSTANCE = new SearchBarContentLambda(3);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // A null scope throws here, before the composer is used.
        Intrinsics.checkNotNullParameter(columnScope, "$this$DockedSearchBar");
        // The body skips to the group end when the mask's bits under 81 equal 16 and the composer
        // allows skipping; for example, a mask of 16 skips. In every other case it does nothing
        // and falls through.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public SearchBarContentLambda(int i) {
        super(i);
    }
}
