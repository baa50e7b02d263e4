/*
 * Provides two shared composable lambdas that look up placeholder strings, one for a title and one
 * for content, from the search engine of the components found through the composition's Context.
 * Each reads the changed flags and either skips its group or passes the looked-up string to
 * B2_2.b.
 */
package app.reporter;

import P.B2_2;

import androidx.compose.runtime.Composer;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import i18n.StringKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.main.AppHelpersKt;

public final class PlaceholderLambda extends Lambda implements Function2 {
    /**
     * Both shared instances use arity 2 to match Function2; id 0 picks the title string key, while
     * id 1, like any non-zero id, picks the content string key.
     */
    public static final PlaceholderLambda titlePlaceholder = new PlaceholderLambda(2, 0);
    public static final PlaceholderLambda contentPlaceholder = new PlaceholderLambda(2, 1);
    public final int id;

    public PlaceholderLambda(int arity, int id) {
        super(arity);
        this.id = id;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int changed;
        switch (this.id) {
            case 0:
                Composer composer = (Composer) p1;
                changed = ((Number) p2).intValue();
                // When, of the bits in mask 11, only 2 is set and composer.getSkipping() is true, only K()
                // runs and no text is emitted.
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The Context comes from the LocalContext composition local, so the lookup
                    // follows whichever Context the surrounding composition provides.
                    Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    B2_2.b(AppHelpersKt.getComponents(context).getSearchEngine().getString(StringKey.SOCIAL_WALL_TITLE_PLACEHOLDER), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            // Same flow as case 0; only the StringKey differs.
            default:
                Composer composer2 = (Composer) p1;
                changed = ((Number) p2).intValue();
                if ((changed & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Context context2 = (Context) composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    B2_2.b(AppHelpersKt.getComponents(context2).getSearchEngine().getString(StringKey.SOCIAL_WALL_CONTENT_PLACEHOLDER), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
