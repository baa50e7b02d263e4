/*
 * Compose badge that shows a string from an observable value on a coloured surface, and draws
 * nothing while the value is null. The value source comes from the context's cache. Styling comes
 * from an optional resolver, falling back to one built from the context.
 */
package app.ui.badge;

import kotlin.jvm.internal.Intrinsics;

import app.composables.Surface;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import app.lambda.BadgeLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import app.network.ConstantState;
import app.network.ObservableValue;
import app.recompose.RecomposeBlock;
import app.search2.ChildContext;
import app.style.StyleKey;
import app.style.StyleResolver;

import com.renmetix.tzorg.R;

public final class Badge {

    public final ChildContext context;

    public final int layoutRes;

    public final StyleResolver styleOverride;

    public final ObservableValue viewModel;

    public Badge(ChildContext childContext, StyleResolver styleResolver) {
        Intrinsics.checkNotNullParameter(childContext, "context");
        this.context = childContext;
        this.styleOverride = styleResolver;
        ObservableValue observableValueCache = (ObservableValue) childContext.getCache();
        // A null cache gives a ConstantState instead, so viewModel is never null.
        this.viewModel = observableValueCache == null ? new ConstantState() : observableValueCache;
        this.layoutRes = R.layout.context_badge;
    }

    /** The badge's layout (layoutRes) under the name the navigation binding reads it by. */
    public final int getLayoutId() {
        return this.layoutRes;
    }

    public final void Content(Modifier modifier, Composer composer, int i) {
        composer = composer.startRestartGroup(-768448785);
        StyleResolver styleResolver = this.styleOverride;
        if (styleResolver == null) {
            // Without an override, a new resolver is made on every composition.
            styleResolver = new StyleResolver(this.context, null, null);
        }
        // Observed as Compose state, so a change in the value recomposes this group.
        String str = (String) androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(this.viewModel, composer, 8).getValue();
        if (str != null) {
            Integer parsedColorProperty = styleResolver.getParsedColorProperty(StyleKey.BADGE_COLOR);
            // -65536 is 0xFFFF0000, opaque red, used when no BADGE_COLOR is set. The -1 below is
            // opaque white.
            long jFromArgb = ColorKt.Color(parsedColorProperty != null ? parsedColorProperty.intValue() : -65536);
            long j = ColorKt.Color(-1);
            styleResolver.getTitleTextStyle();
            Surface.Show(modifier, jFromArgb, j, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1375873316, true, new BadgeLambda(str, 10, styleResolver), composer, 54), composer, 3078);
        }
        ScopeUpdateScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
        // The scope is null when nothing read in this group can change. Otherwise it reruns
        // Content with the same modifier and flags.
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.updateScope(new RecomposeBlock(this, modifier, i, 6));
        }
    }
}
