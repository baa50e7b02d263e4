package app.navigation

import app.channel.AppConfig
import app.search2.ChildContext
import com.renmetix.androidcore.engine.plugin.Plugin
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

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
val app.article.metadata.RemoteConfigReader.settings: Map<String, Any?>? get() = getConfig() as Map<String, Any?>?

/** The timeline client, under the name the router fetches single articles through. */
val ChildContext.api: app.timeline.TimelineRepository get() = timelineRepository

/** The article [id] from the server, in [lang] or else the client's language. */
suspend fun app.timeline.TimelineRepository.fetchArticle(id: Long, lang: String?): com.renmetix.androidcore.engine.timeline.ArticleDetail =
    fetchedDetail(getApi().getArticleDetail(id, (lang ?: language())!!))

/** The article that an external id names, from the server. */
suspend fun app.timeline.TimelineRepository.fetchArticleByExternalId(externalId: String): com.renmetix.androidcore.engine.timeline.ArticleDetail =
    fetchedDetail(getApi().getArticleByExternalId(externalId, language()))

/**
 * A fetched article with its first source, the sources stored as the client stores them. It
 * belongs to no stored channel (channel 0), so the router shows it under the root context.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun app.timeline.TimelineRepository.fetchedDetail(
    response: com.renmetix.androidcore.engine.timeline.json.ArticleDetailResponse,
): com.renmetix.androidcore.engine.timeline.ArticleDetail {
    val sources = toArticleDetail(response)?.get("sources") as List<com.renmetix.androidcore.engine.database.entity.Source>
    val json = response.article
    val source = sources.firstOrNull { it.id == json.sources?.firstOrNull() } ?: sources.first()
    val article = com.renmetix.androidcore.engine.database.entity.Article.fromJson(json, source.id, 0L, "", null, false)
    return com.renmetix.androidcore.engine.timeline.ArticleDetail(article, source, json.tags ?: emptyList())
}

/** The holder of the app's components (RootContext.root), under the name the router reaches the app by. */
val app.search2.RootContext.appRef: storage.ConversationDaoHolder get() = root

/** The app's components, under the name the router reads them by. */
val storage.ConversationDaoHolder.app: app.main.AppComponent get() = component

/** The Custom Tabs connection, which opens embedded links once the browser's session exists. */
val app.main.AppComponent.browserLauncher: app.customtabs.CustomTabsConnection get() = customTabs

/** Runs [open] with the browser's client and session, at once or once connected (runOrQueue). */
fun app.customtabs.CustomTabsConnection.launch(open: Function2<Any?, Any?, Any?>) = runOrQueue(open)

/** The main view model, under the name the router refreshes the inserts through. */
val app.main.AppComponent.viewModel: app.main.MainViewModel get() = mainViewModel

/** Fetches the schedule's inserts again (MainViewModel.runSchedule), before a form is looked up once more. */
suspend fun app.main.MainViewModel.refreshInserts() = runSchedule()

/** The schedule, whose inserts the router looks through (ChildContext.scheduleLoader). */
val ChildContext.inserts: app.schedule.ScheduleLoader get() = scheduleLoader

/** The scheduled inserts' data ("schedule.inserts"). */
val app.schedule.ScheduleLoader.insertMaps: List<Map<String, Any?>>? get() = readScheduledInserts()

/** The scheduled form whose id is [form] (findFormById). */
internal fun app.schedule.ScheduleLoader.findInsert(form: Int, context: ChildContext) = findFormById(form, context)

/** Whether the insert is shown (title2, by which the schedule filters its inserts). */
val insert.InsertBase.isEnabled: Boolean get() = title2

/** The app's stored settings, under the name the router reads its link settings by. */
val app.main.AppComponent.settings: app.analytics.AppPreferencesRepository get() = notificationHelper

/** The settings in force (getPreferencesOrDefault). */
fun app.analytics.AppPreferencesRepository.current() = getPreferencesOrDefault()

/** The magazine's addresses, under the name the router reads its link host and plugin base from. */
val com.renmetix.androidcore.engine.preferences.AppPreferences.links get() = magazineConfiguration

/** The host of the magazine's API (its base URL), whose links are not opened as deep links. */
val com.renmetix.androidcore.engine.preferences.MagazineConfiguration.host: String?
    get() = baseUrl?.toHttpUrlOrNull()?.host

/** The base URL under which plugins and their entry points are served. */
val com.renmetix.androidcore.engine.preferences.MagazineConfiguration.pluginBase: String? get() = baseUrl

/** The channel-source links, under the name the router finds a channel's agenda sources by. */
fun com.renmetix.androidcore.engine.database.CoreDatabase.eventDao() = channelSourceDao()

/** The channel's sources of one type (getSourcesByType). */
suspend fun app.article2.ChannelSourceDao.findForChannel(channelId: Long, category: String, type: String) =
    getSourcesByType(channelId, category, type)

/** The people finder configuration, under the name the router resolves a channel's people screen by. */
val AppConfig.channelScreens: app.article.metadata.PeopleFinderConfig get() = peopleFinderConfig

/** The profile collection that the people finder shows for [context]. */
suspend fun app.article.metadata.PeopleFinderConfig.resolve(context: ChildContext) = loadCollectionForContext(context)

/**
 * The JSON document at [url] (a plugin's entry-point configuration), fetched with the app's HTTP
 * client and read as [T]; null for an empty answer. A failed request throws.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> app.config.ServiceFactory.getContent(url: okhttp3.HttpUrl): T? = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
    retrofitBuilder.baseUrl(url.resolve("/")!!).build().callFactory().newCall(okhttp3.Request.Builder().url(url).build()).execute().use { response ->
        if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code} for $url")
        response.body?.string()?.let { app.json3.JsonCodec.get().adapter(app.json3.JsonMaps.MAP_TYPE).fromJson(it) } as T?
    }
}
