package app.navigation

import app.channel.AppConfig
import app.search2.ChildContext
import com.renmetix.androidcore.engine.plugin.Plugin

/* The names under which ActionRouter reads what the context chain and a plugin hold. */

/** The language of the configuration in force, in which settings modules are titled. */
val ChildContext.language: String? get() = appConfig.language

/** The key of a plugin's entry in the main view model's shared plugin parameters. */
val Plugin.id: String get() = uniqueIdentifier

/** The channel's title in the user's language (ChannelContext.getTag). */
val app.search2.ChannelContext.title: String? get() = tag

/** The channel's parameters from the configuration, which the index and magazine screens get. */
@Suppress("UNCHECKED_CAST")
val app.search2.ChannelContext.params: Map<String, Any?>? get() = resourceParams.value as Map<String, Any?>?

/** The store of the signed-in user's profile, which the router asks for the current user. */
val ChildContext.session: app.article2.StateManager get() = channelStore

/** The signed-in user's profile; null before it is loaded or when nobody is signed in. */
val app.article2.StateManager.currentUser: app.actions.UserProfile? get() = lazyInstance.value as app.actions.UserProfile?

/** A settings screen's configuration by its name (AppConfig.getSetting). */
@Suppress("UNCHECKED_CAST")
fun AppConfig.getSettings(name: String): Map<String, Any?>? = getSetting(name) as Map<String, Any?>?

/** The stored platform channels with these ids. */
suspend fun app.article2.ChannelDao.findByIds(ids: List<Long>): List<com.renmetix.androidcore.engine.database.entity.Channel> = getByIds(ids)

/** The address of the article's original page. */
val app.search2.LorvaTo.link: String? get() = articleDetail.article.link

/** The app's general configuration (AppConfig.getNavigation), under the name the router reads the default browser from. */
val AppConfig.application: app.article.metadata.RemoteConfigReader get() = navigation

/** The configuration map of that reader, in which defaultBrowserType stands. */
@Suppress("UNCHECKED_CAST")
val app.article.metadata.RemoteConfigReader.settings: Map<String, Any?>? get() = config as Map<String, Any?>?
