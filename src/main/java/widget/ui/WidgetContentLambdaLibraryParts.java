/*
 * A two-argument function object whose kind, fixed at construction, selects which body invoke runs
 * against the captured target. Composable kinds take a Composer and an Integer of changed flags
 * and return Unit; kind 3 instead takes a scope and a session and wires callbacks onto the
 * target's channel source.
 */
package widget.ui;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;
import kotlin.jvm.functions.Function2;
import app.search2.RootContext;
import utils.DrawableUtils;
import app.article2.DataHolder;
import app.article2.ChannelSourceDao;
import app.composables.ProfileComposables;
import androidx.compose.runtime.Composer;
import app.lambdas.ComposerKt;
import flow.FlowCollector;
import com.renmetix.androidcore.content.widgets.configuration.ArticlesListAppWidgetConfigurationActivity;
import kotlin.Unit;
import session.ArticleDataHost;
import session.ScopeContext;
import app.network.ConstantState;
import app.table.items.ActionRunner;
import app.startup.UriHandler;
import mutation.MutationHandler;
import helpers.ParcelHelper;
import i18n.StringKey;

/*
 * Kinds of the recovered WidgetContentLambda that no project file builds, moved here unchanged:
 * the widget content of a flow collector (0), the configuration search bar (1), the channel
 * source observers of a data holder (3) and a mutation handler's content (above 3). Their bodies
 * name classes that no file holds (flow.FlowCollector, session.ScopeContext, session.ArticleDataHost,
 * mutation.MutationHandler, helpers.ParcelHelper). This file does not compile and stays out of the
 * build (README).
 */
public final class WidgetContentLambdaLibraryParts extends LambdaBase implements Function2 {
    /**
     * Any value other than 0, 1 or 3 reaches the default branch, so kinds 2 and 4 both treat the
     * target as a MutationHandler.
     */
    public final int kind;
    public final Object target;

    public WidgetContentLambdaLibraryParts(Object obj, int i2) {
        // Arity 2 matches the two arguments that invoke receives through Function2.
        super(2);
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // The caller's changed value is unboxed and dropped; the callee gets flags built
                // from 1 instead.
                int iChangedFlags = ComposerKt.changedFlags(1);
                ParcelHelper.renderWidgetContent((FlowCollector) this.target, composer3, iChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer4 = (Composer) obj;
                // Skips only when the masked flags equal 2 and the composer allows skipping:
                // changed 2 gives 2 & 11 = 2 and may skip, while 3 gives 3 and always composes the
                // search bar.
                if ((((Number) obj2).intValue() & 11) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    ProfileComposables.searchBar(((RootContext) this.target).getStringProvider().getString(StringKey.SEARCH), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                ScopeContext scopeContext = (ScopeContext) obj;
                ArticleDataHost session = (ArticleDataHost) obj2;
                // Both checks throw on null before the target is cast.
                Intrinsics.checkNotNullParameter(scopeContext, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(session, "session");
                DataHolder holder = (DataHolder) this.target;
                ActionRunner callback = new ActionRunner(session, 4, holder);
                // The holder's primary slot must hold a ChannelSourceDao; its owner receives the
                // session-bound ActionRunner and its extra a fresh UriHandler.
                ChannelSourceDao channelSourceDao = (ChannelSourceDao) holder.primary;
                DrawableUtils.setValue((ConstantState) channelSourceDao.owner, callback);
                UriHandler callback2 = new UriHandler();
                DrawableUtils.setValue((ConstantState) channelSourceDao.extra, callback2);
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                // As in kind 0, the flags handed on ignore the incoming second argument.
                int iChangedFlags2 = ComposerKt.changedFlags(1);
                ((MutationHandler) this.target).handle(iChangedFlags2, composer6);
                return Unit.INSTANCE;
        }
    }
}
