/*
 * Finds the selector for key in the app config and returns the first channel its ChannelRepository
 * yields, or null when the selector or its config is missing.
 */
package app.settings2

import app.search2.ChannelContext
import app.search2.ChannelRepository

class ChannelLookup(private val key: String, private val handler: NavigationItemHandler) {
    suspend operator fun invoke(): ChannelContext? {
        return handler.context
            .let { context ->
                context.appConfig.findSelector(key)
                    ?.config
                    ?.let { config ->
                        ChannelRepository(config, context)
                            .findFirstChannel()
                    }
            }
    }
}
