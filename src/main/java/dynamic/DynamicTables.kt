package dynamic

import app.search2.RootContext
import app.settings.SettingsTable
import app.settings2.ChannelPreferenceSync

/**
 * The table of a settings item of type PREFERENCES (BasicTableFragment, DispatchingInvoker kind
 * 9): the preference sections of the item's configuration, which the user's changes are saved to
 * (ChannelPreferenceSync), uploaded at once when a full refresh was asked for.
 */
object DynamicTables {
    /** [defaults] is the compiled call's defaults mask; every argument is given, so it sets nothing. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun create(data: Map<*, *>?, title: String?, context: RootContext, initiateFullRefreshIfNeeded: Boolean, defaults: Int): SettingsTable =
        ChannelPreferenceSync((data ?: emptyMap<String, Any>()) as Map<String, Any>, title ?: "", context, initiateFullRefreshIfNeeded)
}
