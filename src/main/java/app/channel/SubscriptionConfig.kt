package app.channel

import app.search2.ActionConfig

/**
 * The subscription section of the configuration ("config.subscription"), which the main view model
 * checks before it asks the app store for the subscription products and the user's purchases.
 */
class SubscriptionConfig(data: Map<*, *>) : ActionConfig(1, data) {
    override fun isEnabledByDefault() = false

    /** Whether the app sells a subscription: the section's "enabled" flag, off without one. */
    fun isActive() = isEnabled()
}
