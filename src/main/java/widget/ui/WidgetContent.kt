package widget.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.renmetix.androidcore.content.widgets.configuration.ArticlesListAppWidgetConfigurationActivity

/**
 * What the configuration activity shows when no app config is loaded: the not-logged-in message,
 * drawn by WidgetContentLambda's kind 2.
 */
@Composable
fun WidgetContent(activity: ArticlesListAppWidgetConfigurationActivity) {
    WidgetContentLambda(activity, 2).invoke(currentComposer, 0)
}
