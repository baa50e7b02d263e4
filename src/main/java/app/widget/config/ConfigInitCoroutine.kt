/*
 * Completes widget configuration for the chosen channel context by delegating to completeSetup.
 */
package app.widget.config

import app.search2.ChannelContext
import com.renmetix.androidcore.content.widgets.configuration.ArticlesListAppWidgetConfigurationActivity

internal suspend fun ArticlesListAppWidgetConfigurationActivity.configInitCoroutine(channelState: ChannelContext) {
    completeSetup(channelState)
}
