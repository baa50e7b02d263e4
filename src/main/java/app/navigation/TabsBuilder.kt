/*
 * Builds the tab bar from the app config. It reads layout.parent to choose a parent context,
 * falling back to the root context. Each layout.tabs entry is resolved against that context, and
 * entries whose condition fails or whose declared parent did not resolve are dropped. Tab items
 * are then built by tab type and capped at five. The result either leaves the shown tabs alone,
 * navigates the content fragment to itself, or publishes the new list to itemsLiveData.
 */
package app.navigation

import app.article2.CollectionFetcher
import app.article2.ProfileCollectionDao
import app.channel.AppConfig
import app.component.AppUtils
import app.config.ConditionEvaluator
import app.json3.JsonMaps
import app.shared.util.runInTransaction
import app.ui.badge.Tab
import com.renmetix.androidcore.content.tabs.TabJson
import app.search2.LorvaTo
import app.search2.ChannelContext
import app.search2.ChannelRepository
import app.search2.ChildContext
import app.search2.ConversationsContext
import app.search2.NotificationsContext
import app.search2.ProfileCollectionContext
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import app.search2.RootContext
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl
import com.renmetix.tzorg.R

suspend fun ArticleDetailViewModel.loadTabs(appConfig: AppConfig, rootContext: RootContext) {
    // The raw config is deep-copied before the path lookup, and the tabs lookup below takes its
    // own separate copy.
    val rootJson = JsonMaps.deepCopy(appConfig.rawConfig)
    val path = "layout.parent"
    val requireMembers = true
    val parentRouteName: String? = JsonMaps.valueAtPath(path, rootJson, requireMembers).getAs(String::class.java, true)

    // Null when no parent route is configured, when no selector matches the name, or when the
    // selector's repository finds no channel.
    val parentContext: ChildContext? = if (parentRouteName == null) {
        null
    } else {
        rootContext.appConfig.findSelector(parentRouteName)?.config?.let { selector ->
            ChannelRepository(selector, rootContext)
        }?.findFirstChannel()
    }
    // The root context is used whenever the parent cannot be resolved, so every tab is resolved
    // against some context.
    val parentContext2 = parentContext ?: rootContext

    val conditionEvaluator = ConditionEvaluator(appConfig, appComponents.offlineCache::isLoggedIn, appComponents.stateManager)

    val tabsJson = JsonMaps.deepCopy(appConfig.rawConfig)
    val tabPathObj = JsonMaps.valueAtPath("layout.tabs", tabsJson, requireMembers)
    val tabs = tabPathObj.getList(TabJson::class.java)

    // Each tab keeps its resolved context, which may be null, so the filter and the builders can
    // tell resolved tabs from unresolved ones.
    val resolvedTabs: List<Pair<TabJson, ChildContext?>> = tabs.map { tab ->
        val tabContext: ChildContext? = resolveArticleSource(tab, parentContext2) as ChildContext?
        tab to tabContext
    }

    // A tab survives only if its condition evaluates true, or it has no params. If its params name
    // a parent, its context must also be non-null. For example, a tab with params.parent set but a
    // null route is dropped.
    val tabRoutes: List<Pair<TabJson, ChildContext?>> = resolvedTabs.filter { tabRoute ->
        val params = tabRoute.first.params
        val conditionMatch = if (params == null) {
            true
        } else {
            val valueObj = JsonMaps.valueAtPath("condition", params, true)
            conditionEvaluator.evaluate(valueObj)
        }
        val paramsForParent = tabRoute.first.params
        val parentPath = paramsForParent?.let { params ->
            val parent = JsonMaps.valueAtPath("parent", params, true)
            parent.getAs(String::class.java, true)
        }
        val conditionAndParentMet = if (parentPath != null) tabRoute.second != null else true
        conditionMatch && conditionAndParentMet
    }

    // toMap keeps first-seen order, but equal TabJson entries collapse into one key holding the
    // last context.
    val tabRouteMap: Map<TabJson, ChildContext?> = tabRoutes.toMap()

    val tabItems: MutableList<Tab> = mutableListOf()
    for ((tabConfig, route) in tabRouteMap) {
        var tabItem: Tab? = null
        // tab types are told apart by the ordinal of their enum constant
        when (tabConfig.type.ordinal) {
            // This type is dropped unless its route is an LorvaTo.
            3 -> {
                if (route is LorvaTo) {
                    tabItem = AppUtils.buildTabItem(tabConfig, route, appConfig)
                }
            }
            4 -> {
                // The collection is looked up for the tab's route, or the root context when the
                // route is null; the tab is skipped if none is found.
                val collectionContext = appConfig.peopleFinderConfig.loadCollectionForContext(route ?: rootContext)
                if (collectionContext != null) {
                    tabItem = AppUtils.buildTabItem(tabConfig, collectionContext, appConfig)
                }
            }
            5 -> {
                if (appConfig.peopleFinderConfig.isBirthdaysEnabled) {
                    val dao: ProfileCollectionDao = appComponents.database.profileCollectionDao()
                    tabItem = AppUtils.buildTabItem(tabConfig, ProfileCollectionContext(
                        runInTransaction(dao.db as CoreDatabase_Impl, CollectionFetcher(dao, 0)) as ProfileCollection,
                        route ?: rootContext,
                        false
                    ), appConfig)
                }
            }
            // Messenger and notification tabs ignore the resolved route and are always built on
            // the root context.
            8 -> {
                if (appConfig.messengerConfig.isEnabled) {
                    tabItem = AppUtils.buildTabItem(tabConfig, ConversationsContext(rootContext), appConfig)
                }
            }
            9 -> {
                if (appConfig.notificationCenter.isEnabled) {
                    tabItem = AppUtils.buildTabItem(tabConfig, NotificationsContext(rootContext), appConfig)
                }
            }
            else -> {
                // Any other type is built on its resolved route, or the root context when the
                // route is null.
                tabItem = AppUtils.buildTabItem(tabConfig, route ?: rootContext, appConfig)
            }
        }

        if (tabItem != null) {
            tabItems.add(tabItem)
        }
    }

    // At most five tabs are kept. If seven are built, only the first five in config order survive.
    val truncatedItems = tabItems.take(5)

    val currItems = itemsLiveData.get()
    val currContexts = currItems?.let { items ->
        items.filter { item -> item.context is ChannelContext }
            .map { item -> (item.context as ChannelContext).channel.checksum }
    }
    val truncatedContexts = truncatedItems.filter { item -> item.context is ChannelContext }
        .map { item -> (item.context as ChannelContext).channel.checksum }

    // the shown tabs already cover the same channels and have the same count: nothing to do
    val isAddingOnly = !itemsLiveData.get().isNullOrEmpty()
            && (truncatedContexts.isNotEmpty() || currContexts.isNullOrEmpty())
            && (currContexts == null || currContexts.containsAll(truncatedContexts))
    // For example, with four shown tabs whose channel checksums are [a,b] and four new tabs with
    // [b], the function returns without changes. Five new tabs would continue.
    if (isAddingOnly && itemsLiveData.get()?.size == truncatedItems.size) {
        return
    }

    val latestItems = itemsLiveData.get()
    if (latestItems != null) {
        val currentTopLevelContext: ChildContext? = latestItems.firstOrNull()?.context
        val newTopLevelContext: ChildContext? = truncatedItems.firstOrNull()?.context
        // The list counts as changed when the current list is non-empty and either its size
        // differs or the first tab's context differs. Going from four tabs to five, for example,
        // triggers navigation instead of a direct update.
        val hasChanged = latestItems.isNotEmpty() && ((latestItems.size != truncatedItems.size) || ((currentTopLevelContext == null || newTopLevelContext == null)
                || !currentTopLevelContext.isSameContext(newTopLevelContext)))
        if (hasChanged) {
            appComponents.serviceConfig.navigate(R.id.action_contentFragment_self)
            return
        }
    }
    // Reached when nothing is shown yet or the layout is unchanged; the new tabs are published
    // directly.
    itemsLiveData.set(truncatedItems)
}
