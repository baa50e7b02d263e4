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

/** The channel's title in the user's language (ChannelContext.getTag). */
val app.search2.ChannelContext.title: String? get() = tag

/** The channel's parameters from the configuration, which the index and magazine screens get. */
@Suppress("UNCHECKED_CAST")
val app.search2.ChannelContext.params: Map<String, Any?>? get() = resourceParams.value as Map<String, Any?>?
