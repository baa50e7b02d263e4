/*
 * Provides the composable body for the articles-list widget configuration screen, in two modes
 * fixed by which constructor ran. Mode 1 supplies a style built from the RootContext and nests a
 * mode-0 instance inside it. Mode 0 calls ChannelSelectionScreen with the activity, the root
 * context, the channel list and the preferences. The two ObjectRef holders are read on each invoke
 * rather than copied at construction, so whatever they hold at composition time is what the screen
 * receives.
 */
package app.widget.config;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.search2.RootContext;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.renmetix.androidcore.content.widgets.configuration.ArticlesListAppWidgetConfigurationActivity;

import app.work.DbUtil;

import app.style.StyleResolver;

import java.util.List;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ConfigurationContentLambda extends Lambda implements Function2 {

    /**
     * 0 comes from the first constructor and 1 from the second; the two constructors differ only
     * in parameter order.
     */
    public final int COROUTINE_SUSPENDED;
    public final ArticlesListAppWidgetConfigurationActivity activity;
    public final RootContext channelState;
    /**
     * When mode 0 runs, titleState's element must be a List and subtitleState's a
     * MutablePreferences, or the casts throw ClassCastException.
     */
    public final ObjectRef titleState;
    public final ObjectRef subtitleState;

    /**
     * Putting the activity first selects mode 0, which draws the selection screen directly.
     */
    public ConfigurationContentLambda(ArticlesListAppWidgetConfigurationActivity activity, RootContext channelState, ObjectRef titleState, ObjectRef subtitleState) {
        super(2);
        this.COROUTINE_SUSPENDED = 0;
        this.activity = activity;
        this.channelState = channelState;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
    }

    /**
     * Putting the root context first selects mode 1, which draws the styled wrapper.
     */
    public ConfigurationContentLambda(RootContext channelState, ArticlesListAppWidgetConfigurationActivity activity, ObjectRef titleState, ObjectRef subtitleState) {
        super(2);
        this.COROUTINE_SUSPENDED = 1;
        this.channelState = channelState;
        this.activity = activity;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.COROUTINE_SUSPENDED) {
            case 0: {
                Composer composer = (Composer) obj;
                // Drawing is skipped only when the mask's bits under 11 equal 2 and the composer
                // allows skipping. For example, a mask of 2 skips, while 0 draws.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The casts run at draw time, so a holder that has not yet been filled is seen
                    // as it stands at that moment.
                    List channels = (List) this.titleState.element;
                    MutablePreferences preferences = (MutablePreferences) this.subtitleState.element;
                    RootContext rootContext = this.channelState;
                    ArticlesListAppWidgetConfigurationActivity.ChannelSelectionScreen(this.activity, rootContext, channels, preferences, composer, 33352);
                }
                // Mode 0 returns Unit whether it drew or skipped.
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The nested lambda is built with the activity first, so it runs mode 0. It
                    // shares the same ObjectRef holders, so the inner screen reads whatever they
                    // hold when it composes.
                    RootContext rootContext = this.channelState;
                    // Wraps the selection screen in the style of the current root context
                    DbUtil.ProvideStyle(new StyleResolver(rootContext, null, null), false, ComposableLambdaKt.composableLambda(composer, -388015407, true, new ConfigurationContentLambda(this.activity, rootContext, this.titleState, this.subtitleState)), composer, 392, 2);
                }
                // Mode 1 also returns Unit in both the draw and skip cases.
                return Unit.INSTANCE;
            }
        }
    }
}
