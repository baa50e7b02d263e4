/*
 * Handles the rows of a settings table built from a configuration map. At construction the map is
 * parsed into sections, and on first use it is also turned into a navigation destination. When a
 * row is bound, onItemBound reads the row's type and descriptions and picks one action. It either
 * navigates to a fragment with a shared Bundle, asks the router to open something, or first
 * resolves an article or channel. The handled flag records whether a branch acted, while loading
 * and siteSections are state the settings screen reads.
 */
package app.settings2

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.json3.JsonMaps
import app.navhelper.NavigationHelper
import app.navigation.language
import app.navigation.parseSections
import utils.DrawableUtils
import app.plugin.PluginHelper
import app.search2.ArticleQuery
import app.search2.RootContext
import app.settings.NavigationDestination
import app.settings.SettingsTable
import app.settings.TableItem
import app.settings.TableSection
import app.network.ObservableValue
import app.shared.util.toJson
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.settings.BasicTableParcelable
import com.renmetix.androidcore.engine.plugin.BrowserType
import com.renmetix.tzorg.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The map feeds both the parsed sections and the lazily built destination, while title and context
 * go to SettingsTable.
 */
class NavigationItemHandler(context: RootContext, title: String, map: Map<String, Any?>)
    : SettingsTable(title, context)
{
    /**
     * Each branch that acts on a row sets this to true. The lookup branches set it only once their
     * lookup succeeds, and unknown types leave it unchanged. Nothing here sets it back to false.
     */
    var handled = false
    /** Set until the settings screen has started; FragmentInitCoroutine clears it. */
    @JvmField var loading = true
    /** The sections shown, as the settings table binding observes them. */
    @JvmField val siteSections = ObservableValue<List<TableSection>>().apply { addSource(sectionsSource) { value = it } }
    /**
     * Built from the constructor map on the first getSections call and reused afterwards.
     */
    private val destinationLazy = lazy { NavigationDestination(context, map) }
    override fun getSections() = destinationLazy.value

    /**
     * siteSections is declared above, so its link to sectionsSource is already registered when the
     * parsed sections are set here.
     */
    init {
        // The rows of the configured sections, which the settings table binding shows.
        DrawableUtils.setValue(sectionsSource, NavigationHelper.parseSections(map, this, context.language))
    }

    /**
     * Picks the action for item from its type, and forwards initiateFullRefresh to the fragments
     * that take it.
     */
    override fun onItemBound(item: TableItem, onView: View, initiateFullRefresh: Boolean) {
        // Every navigating branch shares this one Bundle, so the keys a branch puts travel
        // together with navDestinationVariables.
        val bundle = Bundle()
        val descriptions = item.descriptions
        bundle.putParcelable("navDestinationVariables",
            NavDestinationVariables(context.parcelable, descriptions?.toJson())
        )

        // Local helper for the basic table screens: it adds a BasicTableParcelable with message
        // before desc, then navigates. For example, PREFERENCES passes the row title as message
        // and the descriptions JSON as desc.
        fun NavController.navigate(action: Int, basicTableType: NavigationItemType, desc: String?, message: String?) {
            bundle.putParcelable("BASIC_TABLE_PARCELABLE",
                BasicTableParcelable(basicTableType, message, desc, initiateFullRefresh)
            )
            NavigationHelper.navigate(this, action, bundle)
        }


        val navController = onView.findNavController()
        // Precondition: the row's type must be a NavigationItemType, otherwise the cast throws.
        val type = item.type as NavigationItemType

        when (type) {
            NavigationItemType.PREFERENCES -> {
                handled = true
                navController.navigate(R.id.to_basicTableFragment, NavigationItemType.PREFERENCES, descriptions?.toJson(),
                    item.title.get())
            }
            // Acts only if descriptions exist and name a webview plugin. The router opens the
            // plugin in a launched coroutine, so this can happen after this method returns.
            NavigationItemType.INTERNAL_BROWSER -> {
                descriptions?.let { map ->
                    PluginHelper.findPlugin(map as Map<String, Any?>, context.appConfig, BrowserType.WEBVIEW)?.let { plugin ->
                        handled = true
                        GlobalScope.launch {
                            context.createRouter().openPlugin(plugin, onView, null)
                        }
                    }
                }
            }
            // Needs a string under the article key. Without it, or without a matching article,
            // nothing happens and handled stays as it was.
            NavigationItemType.WEBVIEW -> {
                val articleKey = descriptions?.let { map ->
                    JsonMaps.lookup("article", map, true).castValue(String::class.java, true) as String?
                }
                // runBlocking makes the lookup finish here, so handled and opened are set before
                // onItemBound returns; only the opening itself is launched.
                articleKey?.let { key ->
                    runBlocking {
                        // Unlike ArticleLookup, this stops at getArticleItem, so the item itself
                        // is marked opened and handed to the router.
                        context.appConfig.articles.firstOrNull { it.id == key }
                            ?.config
                            ?.let { ArticleQuery(it, context) }
                            ?.getArticleItem()
                    }
                    ?.let { article ->
                        handled = true
                        article.opened = true

                        GlobalScope.launch {
                            context.createRouter().handleContent(article, onView, false)
                        }
                    }
                }
            }
            NavigationItemType.CONFIGURE_ACCOUNTS -> {
                handled = true
                context.createRouter().openProfileWall(onView, context)
            }
            NavigationItemType.SELECT_CHANNEL_TYPE -> {
                handled = true
                context.createRouter().navigateToDestination(context, onView)
            }
            // Login and profile editing take the title and refresh flag as plain bundle keys
            // rather than a BasicTableParcelable.
            NavigationItemType.LOGIN_MENU -> {
                handled = true
                bundle.putString("title", item.title.get())
                bundle.putBoolean("initiateFullRefreshIfNeeded", initiateFullRefresh)
                NavigationHelper.navigate(navController, R.id.to_userProfileFragment, bundle)
            }
            NavigationItemType.EDIT_USER_PROFILE -> {
                handled = true
                bundle.putString("title", item.title.get())
                bundle.putBoolean("initiateFullRefreshIfNeeded", initiateFullRefresh)
                NavigationHelper.navigate(navController, R.id.to_editUserProfileFragment, bundle)
            }
            NavigationItemType.USER_ACCOUNT -> {
                handled = true
                // Built with only the type and title, so no descriptions or refresh flag reach
                // this table.
                bundle.putParcelable("BASIC_TABLE_PARCELABLE",
                    BasicTableParcelable(NavigationItemType.USER_ACCOUNT, item.title.get())
                )
                NavigationHelper.navigate(navController, R.id.to_basicTableFragment, bundle)
            }
            NavigationItemType.WIZARD -> {
                handled = true
                navController.navigate(R.id.to_basicTableFragment, NavigationItemType.WIZARD, descriptions?.toJson(),
                    item.title.get())
            }
            NavigationItemType.NOTIFICATIONS -> {
                handled = true
                navController.navigate(R.id.to_basicTableFragment, NavigationItemType.NOTIFICATIONS, descriptions?.toJson(),
                    item.title.get())
            }
            NavigationItemType.LANGUAGE -> {
                handled = true
                navController.navigate(R.id.to_basicTableFragment, NavigationItemType.LANGUAGE, descriptions?.toJson(),
                    item.title.get())
            }
            // Same pattern as WEBVIEW, with the channel key resolved through ChannelLookup.
            NavigationItemType.CHANNEL_ITEM -> {
                val channelKey = descriptions?.let { map ->
                    JsonMaps.lookup("channel", map, true).castValue(String::class.java, true) as String?
                }
                channelKey?.let { key ->
                    runBlocking {
                        ChannelLookup(key, this@NavigationItemHandler)
                            .invoke()
                    }
                    ?.let { channelContext ->
                        handled = true
                        channelContext.opened = true
                        GlobalScope.launch {
                            context.createRouter().handleContent(channelContext, onView, false)
                        }
                    }
                }
            }
            NavigationItemType.SEARCH_ITEM -> {
                handled = true
                context.createRouter().openSearch(context, onView, null)
            }
            NavigationItemType.APP_DEBUGGING -> {
                handled = true
                context.createRouter().openDebugFragment(onView, context)
            }
            // Acts only when the url key holds a string. The browser type is read inside the
            // coroutine and is passed as null when its key is missing.
            NavigationItemType.EXTERNAL_BROWSER -> {
                descriptions?.let { map ->
                    val urlString = JsonMaps.lookup("url", map, true).castValue(String::class.java, true) as String?
                    urlString?.let { Uri.parse(it) }?.let { uri ->
                        handled = true
                        // On the main thread, as the open navigates.
                        GlobalScope.launch(Dispatchers.Main) {

                            val name = JsonMaps.lookup("browserType", map, true).castValue(String::class.java, true) as String?
                            val browserType = name?.let { BrowserType.findByName(it) }

                            context.createRouter().open(uri, browserType, onView)
                        }
                    }
                }
            }
            NavigationItemType.APP_PREFERENCES -> {
                handled = true
                navController.navigate(R.id.to_basicTableFragment, NavigationItemType.APP_PREFERENCES, descriptions?.toJson(),
                    item.title.get())
            }
            NavigationItemType.PROFILE_WALL -> {
                handled = true
                context.createRouter().openProfileCard(onView, context)
            }
            NavigationItemType.NEWSLETTER_SUBSCRIPTION -> {
                handled = true

                // Unlike the local helper, this parcelable gets the title and descriptions but no
                // refresh flag.
                bundle.putParcelable("BASIC_TABLE_PARCELABLE",
                    BasicTableParcelable(
                        NavigationItemType.NEWSLETTER_SUBSCRIPTION,
                        item.title.get(),
                        descriptions?.toJson(),
                    ))

                NavigationHelper.navigate(navController, R.id.to_basicTableFragment, bundle)
            }
            else -> {
                // Any other type only shows a toast naming it and leaves handled unchanged.
                Toast.makeText(onView.context, "$type is not yet implemented", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
