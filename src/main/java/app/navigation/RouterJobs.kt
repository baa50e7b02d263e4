package app.navigation

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import app.crashlytics.internal.BundleBuilder
import app.channelfilter.buildFilteredChannel
import app.main.actions
import app.navhelper.NavigationHelper
import app.search2.ChildContext
import app.article2.findByUserId
import app.main.AppComponent
import app.search2.ProfileContext
import app.search2.ProfileContext2
import com.renmetix.androidcore.engine.plugin.Plugin
import com.renmetix.tzorg.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl

/*
 * The coroutine bodies that ActionRouter (ContentNavigator.kt) hands to withContext and to dialogs,
 * under the names it uses.
 */

/** Opens a detached component page, built into [args], on the index screen that shows pages. */
class NavigateToPage(private val view: View, private val args: Bundle) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NavigationHelper.navigate(view.findNavController(), R.id.to_indexFragment, args)
    }
}

/** Opens content that no tab shows as a detached page of its own (openTab). */
class NavigateToTabContext(private val view: View, private val args: Bundle) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NavigationHelper.navigate(view.findNavController(), R.id.to_indexFragment, args)
    }
}

/**
 * Opens the page named [pageName]: the first channel of the selector with that name, else the
 * article that the article rule with that key yields; with neither, the component page itself.
 */
class OpenNamedPage(
    private val router: ActionRouter,
    private val pageName: String,
    private val context: ChildContext,
    private val searchTerms: Map<String, Any?>?,
    private val view: View,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (LoadPageByName(pageName, context, router, view)() != null) return
        if (LoadPageByKey(pageName, context, router, view)() != null) return
        val args = BundleBuilder.build(context, searchTerms)
        withContext(Dispatchers.Main) { NavigationHelper.navigate(view.findNavController(), R.id.to_indexFragment, args) }
    }
}

/**
 * Opens a plugin in the browser that the plugin asks for: its entry point, which the plugin's
 * address answers (redirect=false) with the search terms as query parameters, else the entry point
 * saved by an earlier load (PluginEntryPointLoader, which clears the loading flag that openPlugin
 * set).
 */
class OpenPluginInBrowser(
    private val view: View,
    private val plugin: Plugin,
    private val searchTerms: Map<String, Any?>?,
    private val router: ActionRouter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = searchTerms.orEmpty().entries.mapNotNull { (key, value) -> value?.let { key to it.toString() } }.toMap()
        PluginEntryPointLoader(view, plugin, params, router)()
    }
}

/**
 * Opens the detail screen of a profile picked in a list: the stored profile of its uid (synced
 * first when not yet stored), as the profile screen shows it (NavigateToProfileDetail).
 */
class OpenProfile(private val context: ProfileContext, private val view: View) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uid = context.profile.uid ?: return
        val profile = withContext(Dispatchers.IO) {
            val profiles = context.database.profileDao()
            profiles.findByUserId(uid) ?: run {
                (context.rootContext.root.component as AppComponent).profileRepository.syncProfiles(listOf(uid), context.database.profileCollectionDao().getMainCollection())
                profiles.findByUserId(uid)
            }
        } ?: return
        (NavigateToProfileDetail(ProfileContext2(profile, context.parent), view, null) as suspend CoroutineScope.() -> Unit)(scope)
    }
}

/**
 * Opens what a newsletter link points at: its article (with the channel as a hint), else its
 * channel, else the link itself.
 */
class OpenNewsletterTarget(
    private val article: Long?,
    private val channel: Long?,
    private val router: ActionRouter,
    private val view: View,
    private val link: HttpUrl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when {
            article != null -> router.openArticleById(article, channel, view, link)
            channel != null -> router.openChannelById(channel, view)
            else -> router.open(Uri.parse(link.toString()), view = view)
        }
    }
}

/**
 * Opens the comments of an article, stored or fetched, scrolled to [commentId] when one is given;
 * an article that can't be found shows the not-found alert.
 */
class OpenArticleComments(
    private val router: ActionRouter,
    private val articleId: Long,
    private val commentId: Long?,
    private val view: View,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val article = router.findArticle(articleId) ?: router.loadArticle(articleId)
        withContext(Dispatchers.Main) {
            if (article == null) {
                val root = router.rootContext
                root.scheduler.showDialog(app.alerts.AlertParams.create(root.settingsManager,
                    i18n.StringKey.ARTICLE_NOT_FOUND_TITLE, i18n.StringKey.ARTICLE_NOT_FOUND_MESSAGE))
            } else {
                router.openComments(article, view, commentId?.let { mapOf("commentId" to it) })
            }
        }
    }
}

/** The empty social wall's alert: its positive button opens the edit-post screen for the wall. */
class CreatePostAction(
    private val router: ActionRouter,
    private val view: View,
    private val context: ChildContext,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            router.openEditPost(context, view, null)
        }
    }
}

/** Opens the detail screen of a profile that loadProfile found by its id or ruid. */
fun CommentDataHost(context: ChildContext, view: View) =
    NavigationHelper.navigate(view.findNavController(), R.id.to_profileDetailFragment, BundleBuilder.build(context, null))

/**
 * Opens [channel] narrowed to the sources of [parameters] (the article menu's source): the filtered
 * channel is built and stored, then opened as channels are.
 */
class OpenChannelSectionsBlock(
    private val channel: app.search2.ChannelContext?,
    private val parameters: List<Any?>?,
    private val router: ActionRouter,
    private val view: View,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = channel ?: return
        val filtered = channel.buildFilteredChannel(parameters.orEmpty().filterIsInstance<com.renmetix.androidcore.engine.database.entity.Source>())
        router.openChannelItem(app.search2.ChannelContext(filtered, channel), view, null)
    }
}

/**
 * Opens [uri] in a Custom Tab once the browser's session exists: the activity launches it with the
 * session (ActionRunner kind 10).
 */
class OpenEmbeddedBrowser(private val router: ActionRouter, private val uri: Uri) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        utils.DrawableUtils.setValue(router.rootContext.networkClient.actions, app.table.items.ActionRunner(p2, 10, uri))
        return Unit
    }
}

/** A channel's thumb insert opened (a survey or a poll), as the router hands it to withContext. */
typealias OpenThumbInsert = InsertContentItem

/**
 * Opens a link's article from the server (the article that the link names as its external id),
 * detached; false when the server knows no article for it, so the link opens as a page.
 */
class HandleLinkInApp(private val router: ActionRouter, private val link: HttpUrl, private val view: View) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val article = router.loadArticleByExternalId(link.toString()) ?: return false
        article.isDetached = true
        router.openArticle(article, view, null)
        return true
    }
}

/** Opens the form that openForm found, by its kind (quiz, survey or poll); nothing when none was found. */
class OpenFormBlock(
    private val insert: kotlin.jvm.internal.Ref.ObjectRef<insert.InsertBase?>,
    private val router: ActionRouter,
    private val view: View,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val form = insert.element) {
            is app.forms.QuizData -> router.openQuiz(form, form.context, view)
            is app.forms.SurveyInsert -> router.openSurvey(form, form.context, view)
            is app.forms.PollInsert2 -> router.openPoll(form, form.context, view)
            else -> {}
        }
    }
}

/** Opens a filtered channel as a list (the magazine screen), with the channel's parameters. */
class OpenFilteredChannel(
    private val context: app.search2.ChannelContext,
    private val params: Map<String, Any?>?,
    private val navController: androidx.navigation.NavController,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        (OpenMagazineWithParams(context, params, navController, null) as suspend CoroutineScope.() -> Unit).invoke(scope)
}

/** Opens a channel with agenda sources as its event list (the master-detail screen). */
class OpenEventList(
    private val context: app.search2.ChannelContext,
    private val params: Map<String, Any?>?,
    private val navController: androidx.navigation.NavController,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        (MasterDetailNavCoroutine(context, params, navController, null) as suspend CoroutineScope.() -> Unit).invoke(scope)
}

/** Opens the people finder of a channel's profile collection. */
class OpenChannelScreen(private val screen: app.search2.ProfileCollectionContext2, private val view: View) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        (PeopleFinderNavCoroutine(screen, view, null) as suspend CoroutineScope.() -> Unit).invoke(scope)
}

/** Opens the bookmarks screen for [context]: the bar's bookmarks button (MenuActionHandler kind 8). */
class OpenProfileWallBlock(private val router: ActionRouter, private val context: ChildContext, private val view: View) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = router.openBookmarks(view, context)
}

/** The content screen's pull to refresh: the main view model's full refresh, flagged as refreshing while it runs. */
class ArticleDetailRefreshJob(private val viewModel: ArticleDetailViewModel, completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshing.set(true)
        try {
            viewModel.appComponents.mainViewModel.refreshData()
        } finally {
            viewModel.refreshing.set(false)
        }
    }
}
