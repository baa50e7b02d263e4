package app.main

import app.channel.AppConfig

/* The names under which MainViewModel reads the configuration in force. */

/** The language of the configuration's locale (AppConfig.getLanguage2, which stores it too). */
fun AppConfig.getLanguage(): String = getLanguage2()

/** The configuration's named conditions, by name; null when it has none. */
@Suppress("UNCHECKED_CAST")
val AppConfig.conditions: Map<String, Any?>? get() = conditionsLazy.value as Map<String, Any?>?
