package com.renmetix.androidcore.engine.plugin

import app.profile.BrowserTypeLookup

/**
 * Where a plugin or a link opens: in the embedded browser, in an external browser, or as a plugin
 * screen of the app. key is the name that the config and the plugin JSON give.
 */
enum class BrowserType(val key: String) {
    EMBEDDED("embedded"),
    EXTERNAL("external"),
    PLUGIN("plugin");

    fun toJsonValue(): String = key

    companion object {
        /** The type whose key is name; null for an unknown name. */
        @JvmStatic
        fun findByName(name: String) = BrowserTypeLookup.findByName(name)

        @JvmStatic
        fun fromValue(value: String): BrowserType? = findByName(value)
    }
}
