package app.profile

import jsonparse.JsonValueParser

/**
 * Makes the JSON parser that CoreApplication puts, as a lazy, in the data source's helper
 * (AppServices.loadPluginEntryPoints reads the plugin entry points through it).
 */
object DefaultLoader : () -> JsonValueParser {
    override fun invoke(): JsonValueParser = JsonValueParser()
}
