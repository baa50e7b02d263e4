/*
 * Start destination for each tab's navigation graph: it shows nothing itself and at once navigates
 * to the screen for the tab at its index. It reads the tab list from the ArticleDetailViewModel
 * owned by the enclosing ContentFragment. It builds navigation arguments from the tab's params and
 * title, and for module tabs from module configuration looked up in the theme. Then it chooses a
 * destination by tab type.
 */
package com.renmetix.androidcore.content

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.tzorg.R

import app.channel.AppConfig

import app.json3.JsonMaps

import kotlinx.coroutines.runBlocking

import app.main.getComponents

import navigation.navigateTo

import app.search2.ChannelContext

import tablayout.LayoutType as TabType

import app.shared.util.MapConverter

import app.navigation.ArticleDetailViewModel

class DestinationStartFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Position of this tab in the view model's item list.
        val index = requireArguments().getInt("index")

        // The grandparent fragment must be ContentFragment; otherwise require throws
        // IllegalArgumentException.
        val contentFragment = requireParentFragment().parentFragment
        require(contentFragment is ContentFragment)

        // Returns the view model that ContentFragment created with its factory in onCreateView.
        val viewModel = ViewModelProvider(contentFragment).get(ArticleDetailViewModel::class.java)
        val navController = findNavController()

        // A null list or a null item skips navigation entirely.
        viewModel.itemsLiveData.get()?.get(index)?.also { tab ->
            val args = tab.params?.toMutableMap() ?: mutableMapOf()
            if (index == 0) {
                // The first tab does not mark notifications as read automatically
                args["autoMarkNotificationsAsRead"] = false
            }
            args["collapsibleNavBar"] = true
            tab.title?.let {
                args["title"] = it
            }
            val appModule = tab.appModule
            // Only module tabs that have an app module get configuration merged into the
            // arguments.
            if (tab.type === TabType.MODULE && appModule != null) {
                val context = viewModel.appComponents.mainViewModel.applicationContext
                val config = context.getComponents().actionPayload.config.value
                val configPath = appModule.configPath
                val fallbackConfigPath = appModule.fallbackConfigPath

                // Module configuration from the current mobile theme, falling back to the secondary path
                val tabNavigationConfigContent: Map<String, Any?> =
                    config?.mobileTheme?.let {
                        JsonMaps.valueAtPath(configPath, it, true).valueAs(Map::class.java, false) as Map<String, Any?>?
                    } ?: fallbackConfigPath?.let { path ->
                        (context.getComponents().actionPayload.config.value)?.mobileTheme?.let {
                            JsonMaps.valueAtPath(path, it, true).valueAs(Map::class.java, false) as Map<String, Any?>?
                        }
                    } ?: emptyMap()

                // Module configuration from the pre-migration mobile theme, falling back to the secondary path
                val tabNavigationOriginalContent: Map<String, Any?> =
                    context.getComponents().configRepository.configuration().theme.preMigrationMobileTheme?.let {
                        JsonMaps.valueAtPath(configPath, it, true).valueAs(Map::class.java, true) as Map<String, Any?>?
                    } ?: fallbackConfigPath?.let { path ->
                        context.getComponents().configRepository.configuration().theme.preMigrationMobileTheme?.let {
                            JsonMaps.valueAtPath(path, it, true).valueAs(Map::class.java, false) as Map<String, Any?>?
                        }
                    } ?: emptyMap()

                val moduleConfigContent: Map<String, Any?>? =
                    (tabNavigationConfigContent + tabNavigationOriginalContent).takeIf { it.isNotEmpty() }

                moduleConfigContent?.let {
                    // Module entries can overwrite the title, collapsibleNavBar and
                    // autoMarkNotificationsAsRead values set above.
                    args.putAll(it)
                }
            }

            val nextArgs = Bundle()
            // The destination receives the tab's context parcelable and the converted argument map
            // together under navDestinationVariables.
            nextArgs.putParcelable("navDestinationVariables", NavDestinationVariables(tab.context.parcelable, MapConverter.convert(args)))

            (when (tab.type) {
                TabType.STATIC -> R.id.indexFragment
                TabType.MAGAZINE -> R.id.magazineFragment
                TabType.CHANNEL -> {
                    val channelId = (tab.context as? ChannelContext)?.channel
                    channelId?.let {
                        // runBlocking waits on the calling thread for the suspend check. The
                        // agenda screen is chosen if either the check or the channel type says
                        // agenda.
                        val agendaView = runBlocking { viewModel.isAgendaChannel(channelId) }
                        if (agendaView || channelId.type == "agenda") {
                            R.id.agendaFragment
                        } else {
                            R.id.masterDetailFragment
                        }
                    } ?: R.id.masterDetailFragment
                }
                TabType.ARTICLE -> R.id.articleDetailFragment
                TabType.PEOPLE_FINDER -> R.id.peopleFinderFragment
                TabType.BIRTHDAYS -> R.id.birthdaysFragment
                TabType.SHORTCUT -> R.id.pluginFragment
                TabType.SETTINGS -> R.id.settingsFragment
                TabType.NOTIFICATIONS -> R.id.notificationCenterFragment
                TabType.DIRECT_MESSAGES -> R.id.messengerFragment
                TabType.PLUGIN -> R.id.pluginFragment
                TabType.URL -> R.id.pluginFragment
                TabType.REACTIONS_FEED -> R.id.latestReactionsFragment
                // A module tab without an app module yields null, so no navigation happens.
                TabType.MODULE -> appModule?.destinationId
            })?.also {
                navController.navigateTo(it, nextArgs)
            }
        }

        // No view of its own is returned; the fragment only forwards to the chosen destination.
        return null
    }
}
