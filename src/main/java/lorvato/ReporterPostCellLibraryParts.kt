package lorvato

import app.article.media.GalleryItem
import app.gallery.ContentItem
import app.search2.ArticleDetailContext2
import app.style.StyleResolver
import cell.BylineItem
import cell.EditableItem as ReporterPostItem
import cell.SocialItem
import com.renmetix.tzorg.R
import kotlinx.coroutines.runBlocking
import resources.ResourceStrings
import kotlin.coroutines.EmptyCoroutineContext

/*
 * Members of the recovered ReporterPostCell that nothing reads, moved here unchanged: the lazy
 * content and actions items, the report flag, the entry point and an accessibility label that
 * overrides no member of the cell bases. They name classes and members that no file holds
 * (WizardComponentUseCase, ContentFlexItem, ActionsFlexItem, EditableItem.isEditDisabled,
 * ArticleDetailContext2.entryPoint). This file does not compile and stays out of the build
 * (README).
 */
class ReporterPostCellLibraryParts(context: ArticleDetailContext2, style: Map<String, Any?>)
    : SocialPostCell(context, style) {

    private val content by lazy {
        WizardComponentUseCase(context2, ContentFlexItem(context2).apply {
            version = ContentFlexItem.VERSION_REPORTER_POST
        })
    }

    private val actions by lazy {
        WizardComponentUseCase(context, ActionsFlexItem(context))
    }

    /**
     * Evaluated once at construction; the view state must already be a ReporterPostItem here, or
     * the cast throws.
     */
    private val canReport =
        article.authorId != context.userProfile?.uid && (getViewState() as ReporterPostItem).isEditDisabled

    private val entryPoint = context.entryPoint

    // Appends the source title when the counted value is above one.
    override fun accessibilityLabel(): String =
        if (runBlocking(EmptyCoroutineContext) { actions.count() } > 1)
            /**
             * runBlocking holds the calling thread until count() finishes, since the label is
             * returned synchronously; the first call also creates the lazy actions.
             */
            super.accessibilityLabel() + " - " + sourceTitle
        else
            super.accessibilityLabel()
}
