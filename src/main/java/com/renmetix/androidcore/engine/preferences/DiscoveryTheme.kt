package com.renmetix.androidcore.engine.preferences

/**
 * The theme part of the discovery service's answer: [preMigrationMobileTheme] is the tenant's
 * mobile theme from before its configuration moved, whose module settings a module tab takes over
 * the configured ones (DestinationStartFragment).
 */
class DiscoveryTheme(private val data: Map<*, *>?) {
    val preMigrationMobileTheme: Map<*, *>? get() = data?.get("preMigrationMobileTheme") as? Map<*, *>
}
