/*
 * A LorvaTo cell drawn with Compose. The source's content type and whether the article has
 * non-blank content are fixed once at construction. Content builds a Bulletin style, reads the
 * host View, provides the style together with the system dark-theme flag, and renders through a
 * ComposableContentLambda. The subtitle is a weekday-and-day date rather than the base class's
 * date text.
 */
package lorvato;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Intrinsics;

import app.bootstrap.BootstrapHelper;

import app.chat.ui.ComposableContentLambda;

import app.search2.ChildContext;

import app.sources.SourceType;

import app.style.StyleResolver;

import app.work.DbUtil;

import app.util.DrawableUtils;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import android.view.View;

import cell.Bulletin;

import com.renmetix.tzorg.R;

import flagcontent.ComposeLambda;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public final class ComposeLorvaTo extends LorvaTo {
    public final app.search2.LorvaTo context;
    public final float cornerRadius;
    public final SourceType contentType;
    public final boolean hasContent;
    public final int layoutRes;
    public final boolean swipeable;

    public ComposeLorvaTo(app.search2.LorvaTo context, Map style, kotlin.jvm.functions.Function2 function2) {
        super(context, style, function2);
        Intrinsics.checkNotNullParameter(context, "context");
        // This class keeps its own context field. Both getContext2 and getContext return it, so
        // base-class code that goes through getContext2 sees the same object.
        this.context = context;
        // The type is looked up once here. A later change to the article's source is not reflected
        // in contentType.
        this.contentType = BootstrapHelper.findByCode(context.articleDetail.getSource().getRawType());
        String content = context.articleDetail.getArticle().getContent();
        boolean z = false;
        // Null, empty and whitespace-only content all leave hasContent false.
        if (content != null && !kotlin.text.StringsKt.isBlank(content)) {
            z = true;
        }
        this.hasContent = z;
        this.cornerRadius = 24;
        this.layoutRes = R.layout.cell_composable_item;
        // This cell type is always swipeable.
        this.swipeable = true;
    }

    @Override // lorvato.LorvaTo
    public final app.search2.LorvaTo getContext2() {
        return this.context;
    }

    @Override
    public final StyleResolver createViewState() {
        return new Bulletin(this.context, getStyle());
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }

    @Override
    public final boolean isSwipeable() {
        return this.swipeable;
    }

    /** Content under the name its recompose scope (flagcontent.ComposeLambda) calls it by. */
    public final void render(int i, Composer composer) {
        Content(i, composer);
    }

    @Override
    public final void Content(int i, Composer composer) {
        composer.startRestartGroup(1790019319);
        // A fresh Bulletin is built each time Content runs. The cast holds because createViewState
        // here always returns a Bulletin.
        Bulletin bulletin = (Bulletin) createViewState();
        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
        // The style is provided with the current system dark-theme flag, so the bulletin can pick
        // its colours for that mode.
        DbUtil.ProvideStyle(bulletin, androidx.compose.foundation.DarkThemeKt.isSystemInDarkTheme(composer, 0), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-58770931, true, new ComposableContentLambda(this, view, bulletin, 8), composer, 54), composer, 384, 0);
        // A non-null restart scope is given a ComposeLambda holding this cell and the same
        // argument, so Compose can run this cell's content again by itself.
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeLambda(this, i));
        }
    }

    @Override // lorvato.LorvaTo
    public final ChildContext getContext() {
        return this.context;
    }

    @Override // lorvato.LorvaTo
    public final String getSubtitle() {
        StyleResolver viewState = getViewState();
        Date cdate = getArticle().getCdate();
        // This call makes the method fail fast with a NullPointerException when there is no view
        // state.
        viewState.getClass();
        Intrinsics.checkNotNullParameter(cdate, "date");
        // The pattern gives the full weekday name, the full month name and the day number with no
        // year, in the locale of the context's settings.
        String format = new SimpleDateFormat("EEEE, MMMM d", viewState.context.getSettings().getLocale()).format(cdate);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }
}
