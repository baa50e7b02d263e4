package app.navigation

import app.channel.AppConfig
import app.search2.ChildContext
import com.renmetix.androidcore.engine.plugin.Plugin

/* The names under which ActionRouter reads what the context chain and a plugin hold. */

/** The configuration in force, which the plugin lookups take. */
val ChildContext.config: AppConfig get() = appConfig

/** The language of the configuration in force, in which settings modules are titled. */
val ChildContext.language: String? get() = appConfig.language

/** The key of a plugin's entry in the main view model's shared plugin parameters. */
val Plugin.id: String get() = uniqueIdentifier
