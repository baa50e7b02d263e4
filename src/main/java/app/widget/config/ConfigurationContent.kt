package app.widget.config

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.search2.RootContext
import com.renmetix.androidcore.content.widgets.configuration.ArticlesListAppWidgetConfigurationActivity
import kotlin.jvm.internal.Ref

/**
 * The widget configuration screen: the channel selection in the root context's style, drawn by
 * ConfigurationContentLambda's styled branch. The refs hold the channels and the stored state.
 */
@Composable
internal fun ConfigurationContent(
    rootContext: RootContext,
    activity: ArticlesListAppWidgetConfigurationActivity,
    channels: Ref.ObjectRef<Any?>,
    state: Ref.ObjectRef<Any?>
) {
    ConfigurationContentLambda(rootContext, activity, channels, state).invoke(currentComposer, 0)
}
