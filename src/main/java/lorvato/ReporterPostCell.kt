package lorvato

import app.article.media.GalleryItem
import app.gallery.ContentItem
import app.search2.ArticleDetailContext2
import app.style.StyleResolver
import cell.BylineItem
import cell.EditableItem as ReporterPostItem
import cell.SocialItem
import app.article.toolbar.ToolbarItem
import app.article.toolbar.ActionType
import app.article.metadata.UploadConfig
import app.network.FlowBuildersKt
import com.renmetix.tzorg.R
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

class ReporterPostCell(context: ArticleDetailContext2, style: Map<String, Any?>?)
    : SocialPostCell(context, style) {

    private val layoutRes: Int = R.layout.cell_flex_reporterpost

    override fun getAuthorName2(): String? = (context2 as ArticleDetailContext2).authorName
    override val authorPicture = context.authorPicture

    @JvmField val bookmarkDescription: String =
        context.settingsManager.lookup("contentDescriptions.cancelPost")
            ?: context.rootContext.root.component.context.getString(R.string.cancel_post)

    override fun isSameItem(other: ContentItem): Boolean {
        if (other !is LorvaTo)
            return false

        // True when both profiles are null, or both exist with equal basic details; a single null
        // profile makes the cells differ.
        val profileEquals = (
                context2.articleDetail.authorsProfile == null && other.context2.articleDetail.authorsProfile == null ||
                        other.context2.articleDetail.authorsProfile?.let { context2.articleDetail.authorsProfile?.areBasicDetailsEqual(it) } ?: false)
        return article.articleMagazineContentIsEqual(other.article) &&
                context2.articleDetail.source == other.context2.articleDetail.source &&
                profileEquals
    }

    /** The author's picture that the post's avatar shows. */
    @JvmField val avatarUrl: String? = context.authorPicture

    /** The post's toolbar is the social post's bottom bar, acting on the article's context. */
    fun isToolbarVisible(): Boolean = showsToolBar()

    fun getToolbarConfig(): Pair<ArrayList<ToolbarItem>, ArrayList<ToolbarItem>> = getMeta()

    @JvmField val engagement: app.search2.LorvaTo = context

    /** The author's name beside the avatar. */
    @JvmField val title: String? = getAuthorName2()

    /** Whether the unread marker may show (the style's read indicator). */
    @JvmField val showDivider: Boolean = flexStyle().isLoadingIndicatorEnabled()

    /** Whether the post shows dimmed (half opaque): while it is being deleted. */
    @JvmField val dimmed = context.deleting

    /**
     * The edit button shows where the user may edit the post (the EDIT_MENU action's rule: the
     * author, on a source the upload config lets them write), as the upload config's defaults come.
     */
    @JvmField val thumbnailVisibility: Lazy<Any?> = lazy { FlowBuildersKt.map(UploadConfig.state) { context.isItemAvailable(ActionType.EDIT_MENU) } }

    /** The edit button's content description (contentDescriptions.editMenu). */
    fun getThumbnailDescription(): String = editMenuDescription

    /**
     * Counts gallery items beyond the first, e.g. four items give "+3"; null when the media is not
     * a GalleryItem.
     */
    @JvmField val caption =
        (mediaItem as? GalleryItem)?.items?.run { "+${size - 1}" }

    override fun createBylineStyle(): BylineItem {
        return ReporterPostItem(context2, style)
    }

    override fun createSocialStyle(): SocialItem {
        return ReporterPostItem(context2, style)
    }

    override fun createViewState(): StyleResolver {
        return ReporterPostItem(context2, style)
    }

    override fun getLayoutId(): Int = layoutRes
}
