/*
 * Routes user actions to screens: ActionRouter takes a context (channel, article, profile, ad,
 * form, plugin or link) and the view that triggered it, and picks a Navigation component
 * destination, a browser, a plugin or an alert dialog. Most screens get their arguments from
 * BundleBuilder, built from the context and optional search terms, and are reached through
 * NavigationHelper on the view's NavController. Links go through openLink to openDeepLink, which
 * dispatches on path segments to the channel, article, plugin, form or tab openers. Those openers
 * may call handleContent, which first asks the activity whether a bottom-navigation tab already
 * shows the target. Tab lookups and selection post an action object into
 * rootContext.networkClient.actions and suspend until that action resumes the continuation, so
 * something must observe that holder.
 */
package app.navigation

import android.net.Uri
import app.article2.findByUserId
import android.util.Base64
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.alerts.AlertParams
import app.analytics.AnalyticsEventData
import app.analytics.AnalyticsEventFactory
import app.channelfilter.ArticleBase
import app.crashlytics.internal.BundleBuilder
import content.PropertyKey as InfoKey
import app.channels.ChannelContentChecker
import app.deeplink.DeepLinks
import app.destinations.DestinationSettings
import app.factory.InsertFactory
import app.forms.InsertForm
import app.forms.PollInsert2
import app.forms.QuizData
import app.forms.SurveyInsert
import insert.InsertBase as Insert
import app.json3.JsonMaps
import app.decoration.MagazineGridLayout as ChannelListLayout
import utils.DrawableUtils
import app.article3.WebResourceScheme as LinkType
import app.attachments.BottomNavigationHandler
import app.main.actions
import app.navbar.MapBundleViewLauncher
import app.navhelper.NavStackUtils
import app.navhelper.NavigationHelper
import app.plugin.PluginHelper
import app.search2.AdNode
import app.search2.LorvaTo
import app.search2.ChannelContext
import app.search2.ChildContext
import app.search2.CommentContext
import app.search2.DisplayType
import app.search2.ProfileContext
import app.search2.ProfileContext2
import app.search2.ComponentContext
import app.search2.RootContext
import app.settings2.ProfileKind
import i18n.StringKey
import app.media4.MediaUtilsKt
import app.util.UrlDecoder
import com.renmetix.androidcore.content.settings.PollTableParcelable
import com.renmetix.androidcore.content.settings.SurveyTableParcelable
import com.renmetix.androidcore.engine.database.models.BasicProfile
import com.renmetix.androidcore.engine.database.models.FilteredChannel
import com.renmetix.androidcore.engine.plugin.BrowserType
import com.renmetix.androidcore.engine.plugin.Plugin
import com.renmetix.androidcore.engine.timeline.ArticleDetail
import com.renmetix.tzorg.R
import java.util.Objects
import java.util.TimeZone
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONObject

/**
 * Opens articles, forms, viewers (e.g. media viewer), plugins, links and channels.
 */
class ActionRouter(val rootContext: RootContext) {

    /** The root context under the name that the router's extensions and callers use. */
    @JvmField val app: RootContext = rootContext

    /**
     * Wraps the given context, or the root context when it is null, in a new ComponentContext
     * marked detached. Without a page name, the arguments are bundled here and the navigation runs
     * on the main dispatcher. With a name, OpenNamedPage runs on the IO dispatcher and receives
     * the router, the name, the raw search terms and the view instead of a ready bundle.
     */
    suspend fun openPage(
        view: View,
        context: ChildContext?,
        pageName: String? = null,
        searchTerms: Map<String, Any?>? = null,
    ) {
        val pageContext = ComponentContext(context ?: rootContext)
        pageContext.isDetached = true
        if (pageName == null) {
            val args = BundleBuilder.build(pageContext, searchTerms)
            withContext(Dispatchers.Main, NavigateToPage(view, args))
        } else {
            withContext(Dispatchers.IO, OpenNamedPage(this, pageName, pageContext, searchTerms, view))
        }
    }

    /**
     * The poll goes under BASIC_TABLE_PARCELABLE to the basic table destination, the same key and
     * destination openSurvey uses. When toParcelable yields null, the key is still put, with a
     * null value.
     */
    internal fun openPoll(poll: PollInsert2, context: ChildContext?, onView: View) {
        val args = BundleBuilder.build(context, null)
        val insert = poll.toParcelable()
        args.putParcelable("BASIC_TABLE_PARCELABLE", if (insert != null) PollTableParcelable(parcelableInsert = insert) else null)
        NavigationHelper.navigate(onView.findNavController(), R.id.to_basicTableFragment, args)
    }

    /**
     * Navigates to the profile card destination by its id, with no search terms. openChannelItem
     * and the companion's openProfile reuse it.
     */
    fun openProfileCard(onView: View, context: ChildContext) {
        val args = BundleBuilder.build(context, null)
        NavigationHelper.navigate(onView.findNavController(), R.id.profileCardFragment, args)
    }

    fun openSearch(context: ChildContext, onView: View, searchTerms: Map<String, Any?>?) {
        val args = BundleBuilder.build(context, searchTerms)
        NavigationHelper.navigate(onView.findNavController(), R.id.to_searchFragment, args)
    }

    /** Returns the path segment that follows [key], if any. */
    fun segmentAfter(key: String, segments: List<String>): String? {
        // Example: for segments [p, news, e, main] and key "p", dropWhile keeps the whole list,
        // drop(1) leaves [news, e, main], and the result is "news". A missing key, or a key in the
        // last segment, gives null. Only the first occurrence of a repeated key counts.
        return segments.dropWhile { it != key }.drop(1).firstOrNull()
    }

    fun openFlag(onView: View, context: ChildContext) {
        // Only LorvaTo and CommentContext contexts can be flagged; any other context returns
        // without navigating or giving feedback.
        if (context is LorvaTo || context is CommentContext) {
            val args = BundleBuilder.build(context, null)
            NavigationHelper.navigate(onView.findNavController(), R.id.to_flagUserGeneratedContent, args)
        }
    }

    fun openMediaViewer(context: ChildContext, onView: View, searchTerms: Map<String, Any?>?) {
        val args = BundleBuilder.build(context, searchTerms)
        NavigationHelper.navigate(onView.findNavController(), R.id.to_mediaViewerFragment, args)
    }

    /** Selects the tab showing [context], or navigates to it when no tab shows it. */
    @JvmName("openStartPage")
    suspend fun openTab(view: View, context: ChildContext?) {
        // The tab lookup uses a copy of the context. The copy is marked detached only when no tab
        // matched, just before navigating to it.
        val tabContext = ComponentContext(context ?: rootContext)
        val tabIndex = findTabIndex(tabContext)
        if (tabIndex == null) {
            tabContext.isDetached = true
            val args = BundleBuilder.build(tabContext, null)
            withContext(Dispatchers.Main, NavigateToTabContext(view, args))
            return
        }
        selectTab(tabIndex)
    }

    suspend fun openPlugin(plugin: Plugin, view: View, searchTerms: Map<String, Any?>?) {
        // EMBEDDED and EXTERNAL plugins set the router's loading flag, then OpenPluginInBrowser
        // runs on the IO dispatcher. PLUGIN and WEBVIEW navigate to the plugin fragment on the
        // main dispatcher instead.
        when (plugin.browserType) {
            BrowserType.EMBEDDED, BrowserType.EXTERNAL -> {
                rootContext.router.isLoadingFlow.set(true)
                withContext(Dispatchers.IO, OpenPluginInBrowser(view, plugin, searchTerms, this))
            }
            // A settings row's internal browser (WEBVIEW, when its entry names no type) shows the
            // plugin's page in the app's own web view, as a plugin does.
            BrowserType.PLUGIN, BrowserType.WEBVIEW -> {
                withContext(Dispatchers.Main, NavigateToPluginFragment(view, plugin, searchTerms, null, this) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    /**
     * When no type is given, a URI whose string parses as an http or https URL takes the settings'
     * defaultBrowserType, read through JsonMaps. It falls back to EMBEDDED when that setting is
     * missing or BrowserType.fromValue does not know it. Any other string becomes EXTERNAL, for
     * example a mailto URI, or "null" from a null uri.
     */
    fun open(uri: Uri?, openType: BrowserType? = null, view: View? = null) {
        val root = rootContext
        var type = openType
        if (type == null) {
            type = if (uri.toString().toHttpUrlOrNull() != null) {
                val settings = root.appConfig.application.settings
                val defaultType = if (settings != null) {
                    JsonMaps.valueAtPath("defaultBrowserType", settings, true).valueAs(String::class.java, true)
                } else {
                    null
                }
                if (defaultType != null) {
                    BrowserType.fromValue(defaultType) ?: BrowserType.EMBEDDED
                } else {
                    BrowserType.EMBEDDED
                }
            } else {
                null
            }
            if (type == null) {
                type = BrowserType.EXTERNAL
            }
        }
        // A null uri does nothing, even after a type was chosen. WEBVIEW and any other unlisted
        // type also do nothing here.
        if (uri != null) {
            when (type) {
                BrowserType.EMBEDDED -> {
                    // Embedded browsing first tries the app's browser launcher. If that throws, it
                    // posts an IntentLauncher with second argument 0 (EXTERNAL uses 1). Only if
                    // that also throws does it show a fixed English error dialog.
                    try {
                        root.appRef.app.browserLauncher.launch(OpenEmbeddedBrowser(this, uri))
                    } catch (_: Throwable) {
                        try {
                            DrawableUtils.setValue(root.networkClient.actions, IntentLauncher(uri, 0))
                        } catch (_: Throwable) {
                            val dialogs = root.scheduler
                            root.settingsManager
                            dialogs.showDialog(
                                AlertParams(
                                    "Error",
                                    "No compatible browser set as default, or error connecting to browser",
                                    "OK",
                                )
                            )
                        }
                    }
                }
                BrowserType.EXTERNAL -> {
                    DrawableUtils.setValue(root.networkClient.actions, IntentLauncher(uri, 1))
                }
                // PLUGIN opens the plugin fragment with the uri string as its url argument, in a
                // detached context built on the root. With no view there is nothing to navigate
                // from, so nothing happens.
                BrowserType.PLUGIN -> {
                    val context: ChildContext = ComponentContext(root)
                    context.isDetached = true
                    val args = BundleBuilder.build(context, mapOf("url" to uri.toString()))
                    if (view != null) {
                        NavigationHelper.navigate(view.findNavController(), R.id.to_pluginFragment, args)
                    }
                }
                else -> {}
            }
        }
    }

    /** Opens the quiz when it can still be filled in, else tells the user it already was. */
    suspend fun openQuiz(quiz: QuizData, context: ChildContext, view: View) {
        // The quiz goes to the quiz screen as QUIZ_PARCELABLE. The dialog shown otherwise takes
        // its title and message from translation keys through settingsManager.
        if (quiz.isFillable()) {
            val args = BundleBuilder.build(context, null)
            args.putParcelable("QUIZ_PARCELABLE", quiz.toParcelable())
            NavigationHelper.navigate(view.findNavController(), R.id.to_quizFragment, args)
        } else {
            rootContext.scheduler.showDialog(
                AlertParams.create(
                    rootContext.settingsManager,
                    StringKey.FORM_THANKS_TITLE,
                    StringKey.FORM_ALREADY_FILLED_IN_MESSAGE,
                )
            )
        }
    }

    fun openSettings(onView: View, searchTerms: Map<String, Any?>?) {
        val root = rootContext
        var sections: List<*>? = null
        // The settings name comes from the search terms' "name" entry; with no search terms or no
        // name, no config is looked up and the settings fragment opens.
        val name = searchTerms?.let { JsonMaps.valueAtPath("name", it, true).valueAs(String::class.java, true) }
        val settingsConfigMap = if (name != null) root.appConfig.getSettings(name) else null
        if (settingsConfigMap != null) {
            sections = JsonMaps.valueAtPath("sections", settingsConfigMap, true).valueAs(List::class.java, true)
        }
        // If there is only one settings action defined, activate it directly
        if (settingsConfigMap != null && sections != null && sections.size == 1) {
            // The handler is created from the whole settings config and passed to parseModules
            // with the root language; the same handler then handles the single module, with true
            // as its last argument.
            val handler = NavigationHelper.createItemHandler(root, settingsConfigMap)
            @Suppress("UNCHECKED_CAST")
            val modules = NavigationHelper.parseModules(
                JsonMaps.valueAtPath("modules", sections.first() as Map<String, Any?>, true),
                handler,
                root.language,
            )
            if (modules.size == 1) {
                val module = modules.firstOrNull()
                if (module != null) {
                    handler.handle(module, onView, true)
                    return
                }
            }
        }
        // Fallback: a detached context on the root, with all search terms forwarded to the
        // settings fragment.
        val context: ChildContext = ComponentContext(root)
        context.isDetached = true
        val args = BundleBuilder.build(context, searchTerms)
        NavigationHelper.navigate(onView.findNavController(), R.id.to_settingsFragment, args)
    }

    /** Opens the survey when it can still be filled in, else tells the user it already was. */
    suspend fun openSurvey(survey: SurveyInsert, context: ChildContext, view: View) {
        // Same flow as openQuiz, but the survey is wrapped in SurveyTableParcelable under the
        // poll's key, so polls and surveys share the basic table destination.
        if (survey.isFillable()) {
            val args = BundleBuilder.build(context, null)
            val insert = survey.toParcelable()
            args.putParcelable("BASIC_TABLE_PARCELABLE", if (insert != null) SurveyTableParcelable(parcelableInsert = insert) else null)
            NavigationHelper.navigate(view.findNavController(), R.id.to_basicTableFragment, args)
        } else {
            rootContext.scheduler.showDialog(
                AlertParams.create(
                    rootContext.settingsManager,
                    StringKey.FORM_THANKS_TITLE,
                    StringKey.FORM_ALREADY_FILLED_IN_MESSAGE,
                )
            )
        }
    }

    /**
     * Scans the "main" settings config section by section and module by module for the first
     * module whose type maps to USER_PROFILE. That module's params become the arguments and its
     * title comes from titleFor. Sections without a modules list are skipped, and each section and
     * module must be a map or the cast throws.
     */
    fun openUserProfile(onView: View, edit: Boolean?) {
        val root: ChildContext = rootContext
        val mainSettings = root.appConfig.getSettings("main")
        if (mainSettings != null) {
            val sections = JsonMaps.valueAtPath("sections", mainSettings, true).valueAs(List::class.java, true)
            if (sections != null) {
                for (section in sections) {
                    @Suppress("UNCHECKED_CAST")
                    section as Map<String, Any?>
                    val modules = JsonMaps.valueAtPath("modules", section, true).valueAs(List::class.java, true) ?: continue
                    for (module in modules) {
                        @Suppress("UNCHECKED_CAST")
                        module as Map<String, Any?>
                        val moduleName = JsonMaps.valueAtPath("type", module, true).valueAs(String::class.java, true)
                        val moduleType = if (moduleName != null) ProfileKind.fromName(moduleName) else null
                        if (moduleType == ProfileKind.USER_PROFILE) {
                            @Suppress("UNCHECKED_CAST")
                            val params = JsonMaps.valueAtPath("params", module, true)
                                .valueAs(Map::class.java, true) as Map<String, Any?>?
                            val args = BundleBuilder.build(root, params)
                            // edit == true opens the edit-profile route; false or null opens the
                            // viewing route. Both set the title and ask for a full refresh if
                            // needed.
                            if (edit == true) {
                                args.putString("title", NavigationHelper.titleFor(moduleType, module, root))
                                args.putBoolean("initiateFullRefreshIfNeeded", true)
                                NavigationHelper.navigate(onView.findNavController(), R.id.to_editUserProfileFragment, args)
                                return
                            }
                            args.putString("title", NavigationHelper.titleFor(moduleType, module, root))
                            args.putBoolean("initiateFullRefreshIfNeeded", true)
                            NavigationHelper.navigate(onView.findNavController(), R.id.to_userProfileFragment, args)
                            return
                        }
                    }
                }
            }
        }
        // With no such module, the fallback navigates to editUserProfileFragment, a destination id
        // rather than a to_ action, with no title, whatever the edit flag is.
        val args = BundleBuilder.build(root, null)
        args.putBoolean("initiateFullRefreshIfNeeded", true)
        NavigationHelper.navigate(onView.findNavController(), R.id.editUserProfileFragment, args)
    }

    /**
     * This suspends until BottomNavSelector resumes the continuation, so callers run only after the
     * activity has handled the selection.
     */
    suspend fun selectTab(index: Int) {
        // The continuation is handed to the BottomNavSelector action. Resuming it twice throws,
        // and if it is never resumed the caller stays suspended.
        suspendCoroutine<Unit> { continuation ->
            DrawableUtils.setValue(rootContext.networkClient.actions, BottomNavSelector(index, this, continuation))
        }
    }

    /** Asks the activity for the tab that shows [context]; null when there is none. */
    @JvmName("loadSections")
    suspend fun findTabIndex(context: ChildContext): Int? {
        // The Ref.ObjectRef acts as an out-parameter. The handler receives it, and whatever it
        // holds once the continuation resumes is returned. It starts null, so a handler that
        // resumes without writing reports no tab.
        val tabIndex = Ref.ObjectRef<Int?>()
        suspendCoroutine<Unit> { continuation ->
            DrawableUtils.setValue(rootContext.networkClient.actions, BottomNavigationHandler(continuation, context, tabIndex, 2))
        }
        return tabIndex.element
    }

    @JvmName("openPluginAsync")
    suspend fun findPluginTabIndex(plugin: Plugin): Int? {
        // Same out-parameter pattern as findTabIndex, but the plugin selector also receives the
        // router itself.
        val tabIndex = Ref.ObjectRef<Int?>()
        suspendCoroutine<Unit> { continuation ->
            DrawableUtils.setValue(rootContext.networkClient.actions, BottomNavPluginSelector(continuation, plugin, tabIndex, this))
        }
        return tabIndex.element
    }

    @JvmName("loadChannelContent")
    suspend fun findChannelTabIndex(context: ChannelContext): Int? {
        // Same as findTabIndex, including the trailing 2 argument, with the channel context as the
        // context to match.
        val tabIndex = Ref.ObjectRef<Int?>()
        suspendCoroutine<Unit> { continuation ->
            DrawableUtils.setValue(rootContext.networkClient.actions, BottomNavigationHandler(continuation, context, tabIndex, 2))
        }
        return tabIndex.element
    }

    @JvmName("loadArticleDetail")
    suspend fun toLorvaTo(article: ArticleBase): LorvaTo? {
        // Returns null when the article's channel is not in the local database. Otherwise it
        // builds an ArticleDetail from the article, its source and tags, inside a ChannelContext
        // for that channel.
        val channel = rootContext.database.channelDao().findById(article.article.channelId) ?: return null
        val channelContext = ChannelContext(channel, rootContext)
        return LorvaTo.fromDetail(ArticleDetail(article.article, article.source, article.tags), channelContext)
    }

    suspend fun handleContent(context: ChildContext, view: View, onList: Boolean) {
        // With onList true, an existing tab that shows the context wins and is selected. Otherwise
        // the context's type picks the opener, and a context of any other type does nothing.
        val tabIndex = if (onList) findTabIndex(context) else null
        if (tabIndex != null) {
            selectTab(tabIndex)
            return
        }
        when (context) {
            is ChannelContext -> openChannelItem(context, view, null)
            is LorvaTo -> openArticle(context, view, null)
            is AdNode -> handleAdClick(context, view)
            is ProfileContext -> withContext(Dispatchers.Main, OpenProfile(context, view))
            is ProfileContext2 -> withContext(Dispatchers.Main, NavigateToProfileDetail(context, view, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    suspend fun handleAdClick(ad: AdNode, view: View) {
        val ad = ad.ad
        // The click is saved as an ad_click analytics event before anything opens, even when the
        // ad has no target.
        rootContext.analytics.saveEvent(
            AnalyticsEventFactory.createEvent(
                "\n      \"type\": \"ad_click\",\n      \"item\": ${ad.id}\n    ".trimIndent(),
                "event",
            ),
            false,
        )
        // Non-plugin ads open their action URL through open with default browser resolution.
        // Plugin ads build a Plugin from that URL and the ad context's config, and do nothing when
        // either the URL or the plugin is missing.
        if (!ad.isAdPlugin) {
            val actionUri = ad.actionUri.value as HttpUrl?
            if (actionUri != null) {
                open(Uri.parse(actionUri.toString()), view = view)
            }
            return
        }
        val actionUri = ad.actionUri.value as HttpUrl?
        val plugin = if (actionUri != null) {
            PluginHelper.createPluginFromData(actionUri, ad.context.config, null)
        } else {
            null
        }
        if (plugin == null) {
            return
        }
        openPlugin(plugin, view, null)
    }

    suspend fun openArticle(article: LorvaTo, view: View, displayType: DisplayType?) {
        // An explicit displayType overrides the article's own. The selected constant's ordinal
        // picks the action, so reordering DisplayType's constants changes the routing. The three
        // handled positions open the article's link as a URI, the detail screen or the popup; any
        // other position does nothing.
        when ((displayType ?: article.displayType).ordinal) {
            2 -> {
                val link = article.link ?: return
                val uri = Uri.parse(link)
                if (uri != null) {
                    open(uri, view = view)
                }
            }
            3 -> {
                // Detached is set only when the article's own type is ARTICLE_DETAIL, not when the
                // override alone led here.
                if (article.displayType == DisplayType.ARTICLE_DETAIL) {
                    article.isDetached = true
                }
                withContext(Dispatchers.Main, NavigateToArticleDetail(article, view, null) as suspend CoroutineScope.() -> Unit)
            }
            4 -> withContext(Dispatchers.Main, NavigateToArticlePopup(article, view, null) as suspend CoroutineScope.() -> Unit)
            else -> Objects.toString(article.displayType)
        }
    }

    /** Opens an article, preferring the translation given by the link's "lang" parameter. */
    suspend fun openArticleById(id: Long, channel: Long?, view: View, link: HttpUrl?) {
        // Lookup order: with a lang parameter, the server copy in that language first; then the
        // local database, scoped to the channel when one is given; then the server without a
        // language. Example: /a/42?lang=de tries loadArticle(42, "de"), then findArticle(42,
        // channel), then loadArticle(42, null).
        val lang = link?.queryParameter("lang")
        var article: LorvaTo? = null
        if (lang != null) {
            article = loadArticle(id, lang)
        }
        if (article == null) {
            article = findArticle(id, channel)
            if (article == null) {
                article = loadArticle(id, null)
            }
        }
        if (article == null) {
            rootContext.scheduler.showDialog(
                AlertParams.create(
                    rootContext.settingsManager,
                    StringKey.ARTICLE_NOT_FOUND_TITLE,
                    StringKey.ARTICLE_NOT_FOUND_MESSAGE,
                )
            )
            return
        }
        article.isDetached = true
        // Any lang link forces the popup, even when the article came from the local database;
        // without lang, the article's own type decides.
        val type = if (lang != null) DisplayType.ARTICLE_DETAIL_POPUP else null
        openArticle(article, view, type)
    }

    /** Opens a channel; an unknown channel triggers a refresh before giving up. */
    @JvmName("openChannel")
    suspend fun openChannelById(id: Long, view: View) {
        // A known channel goes through handleContent with onList true, so an existing tab is
        // preferred. An unknown channel triggers refreshChannels under the loading flag, which the
        // finally block clears even when the refresh throws. A channel found after the refresh
        // skips the tab lookup and opens directly.
        val known = findChannel(id)
        if (known != null) {
            handleContent(known, view, true)
            return
        }
        rootContext.router.isLoadingFlow.set(true)
        val channelContext: ChannelContext?
        try {
            rootContext.router.refreshChannels()
            channelContext = findChannel(id)
        } finally {
            rootContext.router.isLoadingFlow.set(false)
        }
        if (channelContext == null) {
            val root = rootContext
            root.scheduler.showDialog(
                AlertParams.create(root.settingsManager, StringKey.CHANNEL_NOT_FOUND_TITLE, StringKey.CHANNEL_NOT_FOUND_MESSAGE)
            )
            return
        }
        openChannelItem(channelContext, view, null)
    }

    /**
     * Saves a collectionSelected analytics event first, then routes on the position of the
     * context's display type. A supplied NavController takes precedence over the view's for the
     * navigator-based branches; the ticket, destination and profile card branches still navigate
     * through the view.
     */
    suspend fun openChannelItem(context: ChannelContext, view: View, controller: NavController?) {
        context.channel.id
        val channel = context.channel
        channel.type
        val root = rootContext
        // Filtered channels are recognised by category and then cast to FilteredChannel. Their
        // source ids appear in the event text in Kotlin's list form, for example [3, 7].
        if (channel.category == "filtered_channel") {
            val filteredChannel = channel as FilteredChannel
            val analytics = root.analytics
            val sourceIds = filteredChannel.sources.map { it.id }
            val event = AnalyticsEventFactory.createEvent(
                ("\n      \"type\": \"collectionSelected\",\n      \"item\": ${filteredChannel.id}" +
                    ",\n      \"item_type\": \"platform_channel\",\n      \"extra\": {\n        \"sources\": " +
                    "$sourceIds\n      }\n    ").trimIndent(),
                "event",
            )
            analytics.saveEvent(event, false)
        } else {
            val analytics = root.analytics
            val event = AnalyticsEventFactory.createEvent(
                ("\n      \"type\": \"collectionSelected\",\n      \"item\": ${channel.id}" +
                    ",\n      \"item_type\": \"platform_channel\"\n    ").trimIndent(),
                "event",
            )
            analytics.saveEvent(event, false)
        }

        val callback = controller ?: view.findNavController()
        val params = context.params
        val displayType = context.displayType
        when (displayType.ordinal) {
            0 -> {
                // First position: an enabled InsertForm whose params component is "thumb" replaces
                // the channel view entirely. Only the first such insert counts, and insert maps
                // the factory cannot create are dropped.
                val inserts = rootContext.inserts
                val thumbInsert = inserts.insertMaps
                    ?.mapNotNull { InsertFactory.create(context, it) }
                    ?.firstOrNull { insert ->
                        insert.isEnabled && insert is InsertForm &&
                            insert.params?.let {
                                JsonMaps.valueAtPath("component", it, true).valueAs(String::class.java, false)
                            } == "thumb"
                    }
                if (thumbInsert != null) {
                    withContext(Dispatchers.Main, OpenThumbInsert(thumbInsert, this, context, view))
                    return
                }
                // The sorted article count decides between the magazine, a single article and the
                // empty-channel handling.
                var count = context.database.articleDao().countSortedInChannel(channel.id, channel.category)
                // With 0 or 1 articles, layout and header inserts are counted too. Example: 0
                // articles, 2 inserts in the styled layout, 1 in the unstyled layout and 1 header
                // insert give total = 1 + 1 + 0 = 2 and count = 2 + 2 = 4, so the magazine opens.
                // With no inserts, 0 stays 0 and 1 stays 1.
                if (count <= 1) {
                    // Header and layout items count as content as well
                    val styledLayout = ChannelListLayout(
                        context,
                        params?.let { JsonMaps.valueAtPath("style", it, true).valueAs(Map::class.java, true) },
                    )
                    val headerCount = context.inserts.getInserts(context).size
                    val total = ChannelListLayout(context, null).inserts.size + headerCount + count
                    count = styledLayout.inserts.size + total
                }
                // Filtered channels, checked by type here rather than by category as above, always
                // open as a magazine, even when empty.
                if (count > 1 || context.channel.type == "filtered_channel") {
                    withContext(Dispatchers.Main, OpenMagazineWithParams(context, params, callback, null) as suspend CoroutineScope.() -> Unit)
                    return
                }
                // Exactly one item: a social wall still opens as a magazine, with variables.
                // Otherwise the first sorted article opens. The navigator gets a null article when
                // no article row exists, for example when the one counted item came from the
                // inserts.
                if (count == 1) {
                    if (ChannelContentChecker(context).isSocialWall()) {
                        withContext(Dispatchers.Main, OpenMagazineWithVariables(context, params, callback, null) as suspend CoroutineScope.() -> Unit)
                        return
                    }
                    val article = context.database.articleDao()
                        .findFirstSortedInChannel(context.channel.id, context.channel.category)
                    val lorvaTo = if (article != null) LorvaTo.fromArticle(article, context) else null
                    withContext(Dispatchers.Main, NavigateToArticleOrMagazine(lorvaTo, callback, context, params, null) as suspend CoroutineScope.() -> Unit)
                    return
                }
                // An empty social wall shows an OK/Cancel dialog whose message has %s replaced by
                // the channel title, or by the translated CHANNEL word when there is no title.
                // CreatePostAction handles the buttons.
                if (ChannelContentChecker(context).isSocialWall()) {
                    val dialogs = rootContext.scheduler
                    val title = context.channel.title
                    val translator = rootContext.settingsManager
                    val alert = AlertParams(
                        translator.translateKey(StringKey.SOCIAL_WALL_EMPTY_CHANNEL_TITLE),
                        translator.translateKey(StringKey.SOCIAL_WALL_EMPTY_CHANNEL_MESSAGE)
                            .replace("%s", title ?: translator.translateKey(StringKey.CHANNEL)),
                        translator.translateKey(StringKey.OK),
                        translator.translateKey(StringKey.CANCEL),
                    )
                    dialogs.showDialog(alert, listener = CreatePostAction(this, view, context))
                    return
                }
                // An empty channel that is not filtered only shows the empty-channel dialog.
                if (context.channel.type != "filtered_channel") {
                    rootContext.scheduler.showDialog(
                        AlertParams.create(rootContext.settingsManager, StringKey.CHANNEL_EMPTY_TITLE, StringKey.CHANNEL_EMPTY_MESSAGE)
                    )
                    return
                }
                withContext(Dispatchers.Main, OpenFilteredChannel(context, params, callback))
            }
            1 -> withContext(Dispatchers.Main, IndexNavCoroutine(context, callback, null) as suspend CoroutineScope.() -> Unit)
            2 -> {
                // Link channels open their link only when it parses as an http or https URL. It
                // goes through openLink, so app links and locally stored articles are recognised.
                val link = channel.link
                if (link != null) {
                    val url = link.toHttpUrlOrNull()
                    if (url != null) {
                        openLink(url, view)
                    }
                }
            }
            5, 11 -> {
                // Two positions share agenda handling. With no "agenda" events stored for the
                // channel, agenda-typed channels and all other channels get different navigators;
                // with events, the event list opens.
                val events = rootContext.database.eventDao().findForChannel(channel.id, channel.category, "agenda")
                if (events.isEmpty()) {
                    if (context.channel.type == "agenda") {
                        withContext(Dispatchers.Main, AgendaNavCoroutine(context, params, callback, null) as suspend CoroutineScope.() -> Unit)
                        return
                    }
                    withContext(Dispatchers.Main, AgendaNavCopyCoroutine(context, params, callback, null) as suspend CoroutineScope.() -> Unit)
                    return
                }
                withContext(Dispatchers.Main, OpenEventList(context, params, callback))
            }
            6 -> {
                // Plugin channels prefer a plugin built from the channel params. If there are no
                // params or no plugin results, the channel's pluginLink is tried; a missing or
                // unparsable link leaves the tap without effect.
                val channelParams = context.params
                if (channelParams != null) {
                    val plugin = PluginHelper.createPluginFromMap(channelParams, context.config, null)
                    if (plugin != null) {
                        openPlugin(plugin, view, null)
                        return
                    }
                }
                val pluginLink = channel.pluginLink
                if (pluginLink != null) {
                    val url = pluginLink.toHttpUrlOrNull()
                    if (url != null) {
                        val plugin = PluginHelper.createPluginFromData(url, context.config, null)
                        openPlugin(plugin, view, null)
                    }
                }
            }
            7 -> {
                // The screen for this context is resolved from the config's channel screens, then
                // opened on the main dispatcher.
                val screen = rootContext.config.channelScreens.resolve(context)
                withContext(Dispatchers.Main, OpenChannelScreen(screen, view))
            }
            12 -> {
                // The TICKET_FIELD property names a ticket of the current user. When it is unset,
                // no user is signed in or the user has no such ticket, the static TICKET property
                // is used. The ticket text goes to the ticket screen as qrCodeText; with neither,
                // a not-found dialog shows.
                var ticket: String? = null
                val ticketField = channel.getInfoProperty(InfoKey.TICKET_FIELD)
                val fieldName = ticketField?.valueAs(String::class.java, false)
                if (fieldName != null) {
                    ticket = rootContext.getSession().getCurrentUser()?.getTicketById(fieldName)
                }
                if (ticket == null) {
                    ticket = channel.getInfoProperty(InfoKey.TICKET)?.valueAs(String::class.java, false)
                }
                if (ticket != null) {
                    val args = BundleBuilder.build(context, mapOf("qrCodeText" to ticket))
                    NavigationHelper.navigate(view.findNavController(), R.id.ticketFragment, args)
                    return
                }
                rootContext.scheduler.showDialog(
                    AlertParams.create(rootContext.settingsManager, StringKey.TICKET_NOT_FOUND_TITLE, StringKey.TICKET_NOT_FOUND_TEXT)
                )
            }
            13 -> {
                // Marks the channel context detached and navigates to the configured channel
                // destination, converted with toInt(). With no destination configured, nothing
                // happens.
                context.isDetached = true
                val args = BundleBuilder.build(context, null)
                val destination = DestinationSettings.channelDestinationId
                if (destination != null) {
                    NavigationHelper.navigate(view.findNavController(), destination.toInt(), args)
                }
            }
            14 -> openProfileCard(view, context)
            15 -> {
                // The download URL is percent-encoded with Uri.encode and combined with the
                // context title by LinkType.buildUrl. openLinkedDocument then opens it with the
                // app component's context. A channel without a download URL does nothing.
                val downloadUrl = channel.downloadUrl
                if (downloadUrl != null) {
                    val encoded = Uri.encode(downloadUrl)
                    val title = context.title
                    val url = LinkType.buildUrl(encoded, null, title, null)
                    MediaUtilsKt.openLinkedDocument(rootContext.root.component.context, url, true)
                }
            }
            else -> displayType.toString()
        }
    }

    /** [openLink] with its defaults (not from a notification, no browser chosen), as the text insert's link job calls it. */
    suspend fun openLinkWithDefaults(link: HttpUrl, view: View) = openLink(link, view)

    suspend fun openLink(
        link: HttpUrl,
        view: View,
        fromNotification: Boolean = false,
        browserType: BrowserType? = null,
    ) {
        val root = rootContext
        // Checks run in order: app links, recognised schemes, a stored article with the same link,
        // in-app handling, then the browser. App links end here and never reach the article lookup
        // or the browser.
        if (DeepLinks.isAppLink(link)) {
            if (!DeepLinks.matchesHost(link, root.appRef.app.settings.current().links.host)) {
                openDeepLink(link, view)
            }
            return
        }
        // Links whose scheme LinkType recognises also end here. In the one recognised kind that
        // acts, the URI found in the link's url query parameter opens with the requested browser
        // type.
        val linkType = LinkType.findByScheme(link.scheme)
        val url = link.toString()
        if (linkType != null) {
            when (linkType.ordinal) {
                1, 2 -> {}
                5 -> {
                    val uri = Uri.parse(url)
                    val target = uri?.getQueryParameter("url")?.let { Uri.parse(it) }
                    open(target, browserType, view)
                }
                else -> linkType.toString()
            }
            return
        }
        // Notification links skip the local article lookup. An article with exactly this link
        // opens in the app, or nothing opens when its channel is unknown locally.
        val article = if (!fromNotification) root.database.articleDao().findByLink(url).firstOrNull() else null
        if (article != null) {
            val lorvaTo = toLorvaTo(article) ?: return
            openArticle(lorvaTo, view, null)
            return
        }
        // HandleLinkInApp runs on the IO dispatcher and returns whether it took the link. When it
        // did not, or the link came from a notification, the link opens through open with default
        // browser resolution.
        if (fromNotification || !withContext(Dispatchers.IO, HandleLinkInApp(this, link, view))) {
            open(Uri.parse(link.toString()), view = view)
        }
    }

    /** Handles links into the app itself, selected by their path segments. */
    @JvmName("handleDeepLink")
    suspend fun openDeepLink(link: HttpUrl, view: View) {
        val root = rootContext
        // Path segments are checked in a fixed order: newsletter, p, people, e, start, tab, form,
        // tag, then the a and c ids; anything else opens in the browser. Each check uses contains,
        // so a keyword anywhere in the path matches.
        val segments = link.pathSegments
        // Newsletter links carry a Base64 JSON view parameter. It is decoded, turned into a click
        // analytics event and saved, then its article and channel ids pick the target. A missing
        // view parameter ends handling, while malformed Base64 or JSON throws out of this method.
        if (segments.contains("newsletter")) {
            val encodedView = link.queryParameter("view") ?: return
            val bytes = Base64.decode(encodedView, 0)
            val json = JSONObject(String(bytes, Charsets.UTF_8))
            val analytics = root.analytics
            // -1 stands for a missing or non-numeric id, because optLong returns the default then.
            // Before saving, the article id is rewritten as a string, or as an empty string when
            // absent.
            val articleId = json.optLong("article", -1L).takeUnless { it == -1L }
            json.put("article", articleId?.toString() ?: "")
            json.put("type", "click")
            json.put("cdate", System.currentTimeMillis())
            // tz is the local UTC offset in minutes with its sign inverted: UTC+2 gives 7200000 ms
            // / 60000 = 120, stored as -120.
            json.put("tz", TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000 * -1)
            json.put("deployType", "production")
            json.put("msgtype", "newsletter")
            json.put("online", "{online}")
            analytics.saveEvent(AnalyticsEventData(json.toString(), 0L), false)
            // The article is read again after the rewrite; optLong still parses the numeric
            // string, and an absent id reads back as null.
            val article = json.optLong("article", -1L).takeUnless { it == -1L }
            val channel = json.optLong("channel", -1L).takeUnless { it == -1L }
            withContext(Dispatchers.Main, OpenNewsletterTarget(article, channel, this, view, link))
            return
        }
        if (segments.contains("p")) {
            // The plugin name follows "p". The entry point follows "e", or else the plugin name
            // segment, and both are decoded by UrlDecoder. Example: /p/news/e/main and
            // /p/news/main both give plugin news with entry point main.
            val pluginName = UrlDecoder.decode(segmentAfter("p", segments))
            var entryPoint = UrlDecoder.decode(segmentAfter("e", segments))
            if (entryPoint == null) {
                entryPoint = if (pluginName != null) UrlDecoder.decode(segmentAfter(pluginName, segments)) else null
            }
            if (pluginName == null || entryPoint == null) {
                return
            }
            // Resolution order: configured entry point, then menu entry point, then a URL built
            // from the links' pluginBase as base/plugins/name/entrypoints/entry. A missing or
            // unparsable pluginBase ends handling.
            var plugin = PluginHelper.createPluginFromEntryPoint(pluginName, entryPoint, root.config, null)
            if (plugin == null) {
                plugin = PluginHelper.createPluginFromMenuEntryPoint(pluginName, entryPoint, root.config, null)
                if (plugin == null) {
                    val pluginBase = root.appRef.app.settings.current().links.pluginBase
                    val baseUrl = pluginBase?.toHttpUrlOrNull()
                    plugin = if (baseUrl != null) {
                        val builder = baseUrl.newBuilder()
                        builder.addPathSegment("plugins")
                        builder.addPathSegment(pluginName)
                        builder.addPathSegment("entrypoints")
                        builder.addPathSegment(entryPoint)
                        PluginHelper.createPluginFromData(builder.build(), root.config, null)
                    } else {
                        null
                    }
                }
            }
            if (plugin == null) {
                return
            }
            // Every query parameter is forwarded as a plugin parameter; for a repeated name only
            // the first value is kept.
            val params = LinkedHashMap<String, String>()
            for (name in link.queryParameterNames) {
                val value = link.queryParameter(name)
                if (value != null) {
                    params[name] = value
                }
            }
            // Without a hosting tab, the plugin opens with the params. With one, the tab is
            // selected and the params are stored under the plugin id in the router's pluginParams
            // map. They replace any earlier params for that plugin, and a copied map is set rather
            // than changing the current one.
            val tabIndex = findPluginTabIndex(plugin)
            if (tabIndex == null) {
                openPlugin(plugin, view, params)
                return
            }
            selectTab(tabIndex)
            // The plugin tab picks up its parameters from the shared map
            val current = rootContext.router.pluginParams.value
            val updated = current?.toMutableMap() ?: LinkedHashMap()
            updated[plugin.id] = params
            DrawableUtils.setValue(rootContext.router.pluginParams, updated)
            return
        }
        if (segments.contains("people")) {
            // The user id is the segment after "people", looked up locally; an unknown user does
            // nothing. The profile is reduced to a BasicProfile and opened through handleContent,
            // which prefers an existing tab.
            val userId = segmentAfter("people", segments) ?: return
            val profile = root.database.profileDao().findByUserId(userId)
            if (profile != null) {
                handleContent(ProfileContext(BasicProfile(profile.uid, profile.ruid, profile.fullName, profile.lastName, profile.jobTitle, profile.picture), rootContext), view, true)
            }
            return
        }
        // External-id links need an "e" segment with at least one segment after it. The server is
        // queried by the decoded id, and a not-found dialog shows when nothing is returned.
        if (segments.dropWhile { it != "e" }.size > 1) {
            val externalId = UrlDecoder.decode(segmentAfter("e", segments)) ?: return
            val article = loadArticleByExternalId(externalId)
            if (article == null) {
                rootContext.scheduler.showDialog(
                    AlertParams.create(
                        rootContext.settingsManager,
                        StringKey.ARTICLE_NOT_FOUND_TITLE,
                        StringKey.ARTICLE_NOT_FOUND_MESSAGE,
                    )
                )
                return
            }
            handleContent(article, view, true)
            return
        }
        if (segments.contains("start")) {
            // This suspends until the activity resumes the continuation from BottomNavSelector
            // (the first tab), so the stack is trimmed only after the start navigation was posted. If the action never
            // resumes, this call never returns.
            suspendCoroutine<Unit> { continuation ->
                DrawableUtils.setValue(root.networkClient.actions, BottomNavSelector(0, this, continuation))
            }
            // The stack is read 200 ms after the first tab was selected. Each pass pops back to
            // the current destination, including it only while more than one back-stack entry
            // remains. The loop ends when popBackStack reports nothing popped or no destination is
            // left.
            delay(200L)
            val navController = view.findNavController()
            do {
                val destination = navController.currentDestination
            } while (destination != null &&
                navController.popBackStack(destination.id, NavStackUtils.backStackCount(navController) > 1))
            return
        }
        if (segments.contains("tab")) {
            // Tab and form links need a numeric segment after their keyword; anything else ends
            // handling without feedback.
            val tabIndex = segmentAfter("tab", segments)?.toIntOrNull() ?: return
            selectTab(tabIndex)
            return
        }
        if (segments.contains("form")) {
            val formId = segmentAfter("form", segments)?.toIntOrNull() ?: return
            openForm(formId, view)
            return
        }
        if (segments.contains("tag")) {
            // Tag links take the tag from the query parameter, not from the path.
            val tag = link.queryParameter("tag")
            if (tag != null) {
                withContext(Dispatchers.Main, SetViewTagAction(this, view, tag, null) as suspend CoroutineScope.() -> Unit)
            }
            return
        }
        // The remaining links are id based. /c/5 alone opens channel 5, while /c/5/a/9 or /a/9
        // opens article 9, scoped to channel 5 when it is given. With "comments", or "comment"
        // followed by an id, the comment screen opens instead; a non-numeric comment id becomes
        // null.
        val articleId = segmentAfter("a", segments)?.toLongOrNull()
        val channelId = segmentAfter("c", segments)?.toLongOrNull()
        if (articleId == null && channelId != null) {
            openChannelById(channelId, view)
            return
        }
        if (articleId != null) {
            if (segments.contains("comments")) {
                withContext(Dispatchers.IO, OpenArticleComments(this, articleId, null, view))
                return
            }
            if (segments.contains("comment")) {
                val commentId = segmentAfter("comment", segments)?.toLongOrNull()
                withContext(Dispatchers.IO, OpenArticleComments(this, articleId, commentId, view))
                return
            }
            openArticleById(articleId, channelId, view, link)
            return
        }
        // Nothing recognised: the link opens through open with default browser resolution.
        open(Uri.parse(link.toString()), view = view)
    }

    @JvmName("fetchArticleDetail")
    suspend fun loadArticle(id: Long, lang: String? = null): LorvaTo? {
        val root = rootContext
        var article: LorvaTo? = null
        try {
            root.router.isLoadingFlow.set(true)
            val detail = root.api.fetchArticle(id, lang)
            val channel = rootContext.database.channelDao()
                .findByIds(listOf(detail.article.channelId))
                .firstOrNull()
            val channelContext = if (channel != null) ChannelContext(channel, rootContext) else null
            article = LorvaTo.fromDetail(detail, channelContext ?: rootContext)
        } catch (_: Throwable) {
            // A failed lookup yields no article
        }
        // Any throwable from the fetch or wrapping yields null, and the loading flag is cleared
        // after the try on both paths.
        rootContext.router.isLoadingFlow.set(false)
        return article
    }

    suspend fun findArticle(id: Long, channel: Long? = null): LorvaTo? {
        // Without a channel, the first article with that id is used, and toLorvaTo then needs its
        // channel locally. With a channel, both the article in that platform channel and the
        // channel row must exist, or the result is null.
        if (channel == null) {
            val article = rootContext.database.articleDao().findById(id).firstOrNull() ?: return null
            return toLorvaTo(article)
        }
        val article = rootContext.database.articleDao().findInPlatformChannel(id, channel) ?: return null
        val channelEntity = rootContext.database.channelDao().findById(channel) ?: return null
        return LorvaTo.fromArticleEntity(article, ChannelContext(channelEntity, rootContext))
    }

    suspend fun findChannel(id: Long): ChannelContext? {
        val channel = rootContext.database.channelDao().findById(id) ?: return null
        return ChannelContext(channel, rootContext)
    }

    @JvmName("fetchArticleByLink")
    suspend fun loadArticleByExternalId(externalId: String): LorvaTo? {
        val root = rootContext
        var article: LorvaTo? = null
        try {
            root.router.isLoadingFlow.set(true)
            val detail = root.api.fetchArticleByExternalId(externalId)
            val channel = rootContext.database.channelDao()
                .findByIds(listOf(detail.article.channelId))
                .firstOrNull()
            val channelContext = if (channel != null) ChannelContext(channel, rootContext) else null
            article = LorvaTo.fromDetail(detail, channelContext ?: rootContext)
        } catch (_: Throwable) {
            // A failed lookup yields no article
        }
        rootContext.router.isLoadingFlow.set(false)
        return article
    }

    /**
     * Opens the comments when the current user has a name; otherwise asks the user
     * to complete the profile first.
     */
    fun openComments(context: ChildContext, onView: View, searchTerms: Map<String, Any?>?) {
        val root = rootContext
        // With no session user, the call returns silently. A null or blank full name shows a
        // dialog whose confirm button is labelled from SOCIAL_WALL_OPEN_PROFILE_SETTINGS; the
        // listener's last argument, 0 here and 1 in openEditPost, is the only difference between
        // the two.
        val currentUser = root.getSession().getCurrentUser() ?: return
        val fullName = currentUser.fullName
        if (fullName != null && !fullName.isBlank()) {
            val args = BundleBuilder.build(context, searchTerms)
            NavigationHelper.navigate(onView.findNavController(), R.id.to_commentsFragment, args)
            return
        }
        val dialogs = root.scheduler
        val translator = root.settingsManager
        val title = translator.translateKey(StringKey.SOCIAL_WALL_PROFILE_INCOMPLETE_TITLE)
        val message = translator.translateKey(StringKey.SOCIAL_WALL_PROFILE_INCOMPLETE_MESSAGE)
        val openSettings = translator.translateKey(StringKey.SOCIAL_WALL_OPEN_PROFILE_SETTINGS)
        val cancel = translator.translateKey(StringKey.CANCEL)
        dialogs.showDialog(AlertParams(title, message, openSettings, cancel), listener = DialogClickListener(this, onView, 0))
    }

    /** Opens the bookmarks screen for [context]: the article screen's bookmarks button. */
    fun openBookmarks(view: View, context: ChildContext) {
        // The arguments are bundled on the caller's thread, and navigation runs in GlobalScope on
        // the main dispatcher. It is tied to no lifecycle, and this method returns before
        // navigating.
        val args = BundleBuilder.build(context, null)
        @Suppress("UNCHECKED_CAST")
        GlobalScope.launch(Dispatchers.Main, block = NavigateToBookmarks(view, args, null) as suspend CoroutineScope.() -> Unit)
    }

    fun openProfileWall(onView: View, context: ChildContext) {
        // Runs in GlobalScope on the default dispatcher; the caller gets no result and no
        // completion signal.
        GlobalScope.launch(block = OpenProfileWallBlock(this, context, onView))
    }

    /** Opens the channel order screen for [context]; the navigation settings' channel type item. */
    fun navigateToDestination(context: ChildContext, onView: View) {
        // Runs the launcher in GlobalScope with an empty parameter map; like openProfileWall, it
        // returns at once.
        GlobalScope.launch { MapBundleViewLauncher(context, onView, emptyMap()).run() }
    }

    fun openDebugFragment(onView: View, from: ChildContext?) {
        // With no source context, the root context supplies the arguments for the debug screen.
        val args = BundleBuilder.build(from ?: rootContext, null)
        NavigationHelper.navigate(onView.findNavController(), R.id.to_app_debug_fragment, args)
    }

    /**
     * Opens the edit-post screen when the current user has a name; otherwise asks the user
     * to complete the profile first.
     */
    fun openEditPost(context: ChildContext, onView: View, searchTerms: Map<String, Any?>?) {
        // Same name check as openComments, but it opens the edit-post screen, and the dialog
        // listener gets 1 instead of 0.
        val root = rootContext
        val currentUser = root.getSession().getCurrentUser() ?: return
        val fullName = currentUser.fullName
        if (fullName != null && !fullName.isBlank()) {
            val args = BundleBuilder.build(context, searchTerms)
            NavigationHelper.navigate(onView.findNavController(), R.id.to_editPostFragment, args)
            return
        }
        val dialogs = root.scheduler
        val translator = root.settingsManager
        val title = translator.translateKey(StringKey.SOCIAL_WALL_PROFILE_INCOMPLETE_TITLE)
        val message = translator.translateKey(StringKey.SOCIAL_WALL_PROFILE_INCOMPLETE_MESSAGE)
        val openSettings = translator.translateKey(StringKey.SOCIAL_WALL_OPEN_PROFILE_SETTINGS)
        val cancel = translator.translateKey(StringKey.CANCEL)
        dialogs.showDialog(AlertParams(title, message, openSettings, cancel), listener = DialogClickListener(this, onView, 1))
    }

    fun openChannelSections(channel: ChannelContext?, parameters: List<Any?>?, view: View) {
        // Launched in GlobalScope with the channel, the raw parameter list, the router and the
        // view; the channel may be null.
        GlobalScope.launch(block = OpenChannelSectionsBlock(channel, parameters, this, view))
    }

    /** Opens a form; an unknown form triggers a refresh of the inserts before retrying. */
    suspend fun openForm(form: Int, view: View) {
        // The Ref lets OpenFormBlock see the result of the retry. If the first lookup finds
        // nothing, refreshInserts runs and the lookup repeats. OpenFormBlock runs on the main
        // dispatcher even when both lookups fail, so it can receive a null insert.
        val insert = Ref.ObjectRef<Insert?>()
        val root = rootContext
        insert.element = root.inserts.findInsert(form, root)
        if (insert.element == null) {
            root.appRef.app.viewModel.refreshInserts()
            insert.element = rootContext.inserts.findInsert(form, rootContext)
        }
        withContext(Dispatchers.Main, OpenFormBlock(insert, this, view))
    }

    /** openEditPost under the name the article menu calls it by (MenuItemClickHandler). */
    fun openEditor(context: ChildContext, onView: View, searchTerms: Map<String, Any?>?) = openEditPost(context, onView, searchTerms)

    /** openComments under the name a comment cell's tap calls it by: a comment's context opens its replies (CommentCell.bind). */
    fun bind(context: ChildContext, onView: View, searchTerms: Map<String, Any?>?) = openComments(context, onView, searchTerms)

    /**
     * Static entry points for callers that hold a context rather than a router. open and
     * openProfile get a new router from context.createRouter() on each call.
     */
    companion object {
        /** [router]'s openFlag, in the static form the article menu calls (MenuItemClickHandler). */
        @JvmStatic
        fun openFlagContent(router: ActionRouter, onView: View, context: ChildContext) = router.openFlag(onView, context)

        /** The media viewer over [context] with [searchTerms] (a conversation's "conversationMedia"), as the message rows open it. */
        @JvmStatic
        fun open(context: ChildContext, onView: View, searchTerms: Map<String, Any?>?) =
            context.createRouter().openMediaViewer(context, onView, searchTerms)

        /** The profile card of a message's sender, opened from the conversation ([context]). */
        @JvmStatic
        fun openProfile(context: ChildContext, onView: View, profile: com.renmetix.androidcore.engine.database.entity.Profile) =
            context.createRouter().openProfileCard(onView, app.search2.ProfileContext2(profile, context))
    }
}
