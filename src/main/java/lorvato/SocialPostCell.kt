package lorvato

import app.search2.ArticleDetailContext
import app.article.toolbar.ToolbarItem
import app.style.StyleResolver
import cell.BylineItem
import cell.SocialItem
import com.renmetix.tzorg.R
import app.sources.SourceType

open class SocialPostCell constructor(
        context: ArticleDetailContext, style: Map<String, Any?>?) :
        FlexLorvaTo(context, style, null) {

    private val layoutRes: Int = R.layout.cell_flex_socialpost

    override fun getAuthorName2(): String? =
        when (SourceType.fromRawType(context2.articleDetail.source.rawType)) {
            // Twitter names get an @ prefix, e.g. "news" becomes "@news"; a missing name gives an
            // empty string, not the source title.
            SourceType.TWEET -> article.authorName?.run { "@$this" } ?: ""
            else -> super.getAuthorName2() ?: sourceTitle
        }

    /**
     * Byline and general styles both delegate to createSocialStyle, so overriding that one method
     * changes all three.
     */
    override fun createBylineStyle(): BylineItem {
        return createSocialStyle()
    }

    override fun createViewState(): StyleResolver {
        return createSocialStyle()
    }

    open fun createSocialStyle(): SocialItem {
        return SocialItem(context2, style)
    }

    open val authorPicture: String?
        get() = (context2 as? ArticleDetailContext)?.secondaryLabel

    fun getSocialStyle(): SocialItem = getViewState() as SocialItem

    /** The article context whose feature states the social post's toolbar binds. */
    @JvmField val lorvaTo: app.search2.LorvaTo = context

    /** The post's text: the body (intro or description) that the cell shows, and whether it shows. */
    fun getText(): String? = getTitle2()

    fun hasText(): Boolean = hasTitle()

    /** The author's avatar: the secondary label of an author-titled context (its picture url). */
    fun getAvatarUrl(): String? = authorPicture

    /** The avatar's content description (contentDescriptions.userAvatar). */
    fun getContentDescription(): String = userAvatarDescription

    /** The bottom toolbar: whether it has items to show, and its left and right items. */
    fun showsToolBar(): Boolean = hasVisibleBottomItems

    fun getMeta(): Pair<ArrayList<ToolbarItem>, ArrayList<ToolbarItem>> = bottomBarItems

    override fun getLayoutId(): Int = layoutRes

    /**
     * Nulls are dropped before the availability check, so isItemAvailable never receives null.
     */
    final override val leftActionItems: ArrayList<ToolbarItem> get() =
            getSocialStyle().getBylineLeftItems().filterNotNull().filter {
                context2.isItemAvailable(it)
            }.map { buildActionItem(it) } as ArrayList<ToolbarItem>

    final override val rightActionItems: ArrayList<ToolbarItem> get() =
            getSocialStyle().getBylineRightItems().filterNotNull().filter {
                context2.isItemAvailable(it)
            }.map { buildActionItem(it) } as ArrayList<ToolbarItem>
}
