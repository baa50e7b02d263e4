/*
 * Handles a click on one ArticleToolBarView button, with the constructor index choosing the
 * action: bookmark sync, like handling, comments, share, a popup menu, a flag menu, navigation to
 * another fragment, or the like toggle. Each branch reads articleToolBarView.articleContext at
 * click time, so a null context makes the click do nothing, and branches that need the clicked
 * view cast v to View. Share builds its subject and text from translated templates and the
 * article's metadata. It then passes a plain-text send intent, wrapped in an ActionRunner, to the
 * service config's navigate.
 */
package app.article.toolbar

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.navigation.findNavController
import app.table.items.ActionRunner
import app.article.metadata.ArticleMetadata
import app.article.metadata.BookmarkToggleSync
import app.json3.JsonMaps
import app.main.AppComponent
import app.style.StyleResolver
import app.share.ShareLinkType
import app.style.IconSource
import app.style.loadDrawable
import app.style.StyleKey
import com.renmetix.androidcore.android.NavDestinationVariables
import app.search2.LorvaTo
import app.search2.MenuItemClickHandler
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView
import com.renmetix.tzorg.R
import i18n.StringKey
import java.io.StringWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Click handlers for the buttons of the ArticleToolBarView, selected by index.
 */
class ArticleToolbarClickHandler(private val articleToolBarView:ArticleToolBarView, private val index:Int) :
    Function1<Any?, Unit> {
            override operator fun invoke(v: Any?) {
        // index is fixed at construction and picks one branch for every click; indexes 1 and 4 run
        // the same like handling.
        when (index) {
            0 -> {
            val articleContext = articleToolBarView.articleContext
            if(articleContext != null) {
                val comment = articleContext.bookmarkFeature()
                if(comment != null) {
                    val article = comment.article
                    // With no bookmark feature, or one without an article, the click does nothing;
                    // article is read only for this check.
                    if(article != null) {
                        // GlobalScope is not bound to the view, so
                        // BookmarkToggleSync(comment).run() keeps running on an IO thread after
                        // the toolbar is gone.
                        GlobalScope.launch(Dispatchers.IO) {
                            BookmarkToggleSync(comment).run()
                        }
                    }
                }
            }
        }
            1 -> {
            val articleContext = articleToolBarView.articleContext
            // The cast of v runs only when articleContext is non-null, because ?. skips evaluating
            // the argument.
            articleContext?.handleLikeClick(v as View)
        }
            2 -> {
            val articleContext = articleToolBarView.articleContext
            articleContext?.let {
            run {
                it.rootContext.createRouter().openComments(it,v as View,null)
            }
        }
        }
            3 -> {
            val articleContext = articleToolBarView.articleContext
            if(articleContext != null) {
                val router = articleContext.rootContext.createRouter()
                // shareFeatureLazy.value must be an ArticleMetadata or the cast throws; inside
                // with, context, buildMetadata and getFeatureConfig resolve on that metadata
                // object.
                with (articleContext.shareFeatureLazy.value as ArticleMetadata) {
                    // The share text is the rendered default share template, then a newline, then
                    // the link.
                    val buf = StringBuilder()
                    val templateText =
                        this.context.settingsManager.translateKey(StringKey.SHARE_DEFAULT_TEMPLATE)
                    val template = this.context.rootContext.root.component.templateEngine.getTemplate(templateText)
                    val writer = StringWriter()
                    template.evaluate(writer, this.buildMetadata())
                    val text = writer.toString()
                    buf.append(text)
                    buf.append('\n')
                    // Link precedence is the article's shareurl meta, then its link meta, then a
                    // link built from the feature config's linkType; meta values that are not
                    // strings count as missing.
                    var link:String? = (this.context as LorvaTo).articleDetail.article.valueFromMeta("shareurl", true) as? String
                    if (link == null) {
                        link = (this.context as LorvaTo).articleDetail.article.valueFromMeta("link", true) as? String
                        if (link == null) {
                            var linkType:ShareLinkType? = null
                            val map = this.getFeatureConfig()
                            if (map != null) {
                                val linkTypeString: String? = JsonMaps.getAtPath("linkType", map, true) as String?
                                if (linkTypeString != null) {
                                    // A linkType string that matches no ShareLinkType value leaves
                                    // linkType null, so a config with linkType "foo" falls back to
                                    // UNIVERSAL below.
                                    linkType = ShareLinkType.values().firstOrNull { it.value == linkTypeString}
                                }
                            }
                            if (linkType == null) {
                                linkType = ShareLinkType.UNIVERSAL
                            }
                            // This when is used as a value over the enum, so it must cover every
                            // ShareLinkType; adding a constant needs a branch here.
                            link = when (linkType) {
                                ShareLinkType.UNIVERSAL -> {
                                    (this.context as LorvaTo).buildUniversalLink()
                                }
                                ShareLinkType.OTHER -> {
                                    (this.context as LorvaTo).shareLink
                                }
                            }
                        }
                    }
                    // If link is still null here, StringBuilder appends the literal text null.
                    buf.append(link)
                    val text2 = buf.toString()
                    val defaultSubject =
                        this.context.settingsManager.translateKey(StringKey.SHARE_DEFAULT_SUBJECT)
                    // The subject comes from a second template, evaluated against a second
                    // buildMetadata() call.
                    val template2 = this.context.rootContext.root.component.templateEngine.getTemplate(defaultSubject)
                    val writer2 = StringWriter()
                    template2.evaluate(writer2, this.buildMetadata())
                    val subject = writer2.toString()
                    val shareIntent = Intent()
                    // If no activity resolves the finished intent, nothing is shown and the click
                    // ends silently.
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, text2)
                    shareIntent.type = "text/plain"
                    // Verify that the intent will resolve to an activity
                    if (shareIntent.resolveActivity(articleContext.rootContext.root.component.packageManager) != null) {
                        // The activity showing runs the share (ActionRunner kind 9).
                        articleContext.rootContext.root.component.serviceConfig.navigate(
                            ActionRunner(
                                articleContext,
                                9,
                                shareIntent
                            )
                        )
                    }
                }
            }
        }
            4 -> {
            val articleContext = articleToolBarView.articleContext
            articleContext?.handleLikeClick(v as View)
        }
            5 -> {
            val articleContext = articleToolBarView.articleContext
            articleContext?.showPopupMenu(v as View)
        }
            6 -> {
            val articleContext = articleToolBarView.articleContext
            if(articleContext != null) {
                val view = v as View
                // Creating the instance of PopupMenu
                val popup = PopupMenu(view.context, view)
                // This adds one item with group, id and order all set to 0, and the
                // MenuItemClickHandler below is also created with 0.
                val add = popup.menu.add(0,0,0, articleContext.settingsManager.translateKey(StringKey.FLAG_CONTENT_POST_TITLE))
                add.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                val icon=IconSource.FLAG.loadDrawable(view.context)
                // The flag icon takes the body text color from styleLazy.value, which must be a
                // StyleResolver for the cast to pass.
                icon.setTint((articleContext.styleLazy.value as StyleResolver).getColorProperty(StyleKey.BODY_TEXT_COLOR))
                add.icon = icon
                popup.setOnMenuItemClickListener(
                    MenuItemClickHandler(
                        articleContext,
                        view,
                        0
                    )
                )
                // setForceShowIcon exists only from Android Q (API 29) on; older releases show the
                // menu without forcing the icon.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    popup.setForceShowIcon(true)
                }
                popup.show()
            }
        }
            7 -> {
            // Unlike the other branches, v is cast before the context check, so an argument that
            // is not a View throws even when articleContext is null.
            val view = v as View
            val articleContext = articleToolBarView.articleContext
            if(articleContext != null && articleContext.articleDetail.article.numberOfLikes != null) {
                val count = articleContext.articleDetail.article.numberOfLikes
                // Navigation happens only for a positive like count; a count of 0, for example,
                // leaves the click without effect.
                if (count!! > 0) {
                    articleContext.rootContext.createRouter().run {
                        val navController = view.findNavController()
                        val bundle = Bundle()
                        // The destination receives articleContext.parcelable wrapped in
                        // NavDestinationVariables under the bundle key navDestinationVariables.
                        val payload =
                            NavDestinationVariables(articleContext.parcelable, null)
                        bundle.putParcelable("navDestinationVariables", payload)
                        navController.navigate(
                            R.id.to_pelveLinFragment,
                            bundle
                        )
                    }
                }
            }
        }
            else -> {
            val articleContext = articleToolBarView.articleContext
            // Reached for any index other than 0 to 7; it toggles the like without needing the
            // clicked view.
            articleContext?.toggleLike()
        }
        }
            }
}
