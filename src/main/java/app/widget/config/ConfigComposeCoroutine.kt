/*
 * Sets the Compose UI of the article-list widget configuration activity. Shared refs are filled on
 * IO by configDataCoroutine and handed to ConfigurationContent. When no root context results,
 * WidgetContent is shown instead.
 */
package app.widget.config

import androidx.activity.compose.setContent
import com.renmetix.androidcore.content.widgets.configuration.ArticlesListAppWidgetConfigurationActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import widget.ui.WidgetContent

internal suspend fun ArticlesListAppWidgetConfigurationActivity.configComposeCoroutine() {
    // Starts as an empty list, which remains if loading ends early.
    val inputState = Ref.ObjectRef<Any?>().apply { element = emptyList<Any?>() }
    val outputState = Ref.ObjectRef<Any?>()

    val rootContext = withContext(Dispatchers.IO) {
        configDataCoroutine(inputState, outputState)
    }
    if (rootContext != null) {
        setContent { ConfigurationContent(rootContext, this@configComposeCoroutine, inputState, outputState) }
    } else {
        setContent { WidgetContent(this@configComposeCoroutine) }
    }
}
