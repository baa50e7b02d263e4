/*
 * Implements a family of one-argument callbacks in one class, picking the body by the integer kind
 * fixed at construction and reading the bound captured value inside it. Two bodies navigate a
 * master-detail host to an article or conversation detail screen. One finds the first article in a
 * paged list. Three fill an AdapterSpec with a binder, inflater and comparators, and one launches
 * a view action on the main dispatcher. The rest answer bookmark or set-membership questions.
 * captured must have the type each kind casts it to, or the call throws ClassCastException.
 */
package app.chat.ui2

import app.composables.DefaultKeyLambda
import actions.ViewActionModel
import actions.ViewActionTask
import android.os.Bundle
import android.view.View
import app.article.metadata.ArticleBookmarkFeature as ArticleBookmarkModel
import cells.CellComparators
import cells.CellInflaters
import app.gallery.ContentItem as CellItem
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.masterdetail.MasterDetailFragment
import com.renmetix.androidcore.content.mediaviewer.MediaViewerFragment
import com.renmetix.androidcore.content.messenger.MessengerFragment
import com.renmetix.androidcore.grid.PagedGridView
import com.renmetix.androidcore.grid.StandardGridView
import com.renmetix.tzorg.R
import holders.ItemHolder
import app.search2.LorvaTo as ArticleItem
import app.conversation3.ConversationItem
import kotlin.jvm.internal.Lambda
import masterdetail.MasterDetailModel
import mediaviewer.MediaComparators
import mediaviewer.MediaInflaters
import app.actions.UserProfile as BookmarkStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.chat.ui.SwitchingComposeLambda

/**
 * Merged single-argument lambdas; [kind] selects the body and [captured]
 * holds the value bound at construction.
 */
class CaptureDispatcher(
    val captured: Any?,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Side-effect kinds return Unit, and query kinds return content, a Boolean or null; any kind
     * not listed, including unassigned numbers, falls through to the set-membership check at the
     * end.
     */
    override fun invoke(input: Any?): Any? {
        val unit = Unit
        return when (kind) {
            11 -> {
                val wrapper = input as ArticleItem?
                if (wrapper != null) {
                    // The detail destination receives the JSON-encoded map {"inMasterDetailView":
                    // true} alongside the article's parcelable, both wrapped in one
                    // NavDestinationVariables.
                    val map = mapOf(Pair("inMasterDetailView", java.lang.Boolean.TRUE))
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "navDestinationVariables",
                        NavDestinationVariables(
                            wrapper.parcelable,
                            app.json3.JsonCodec.encode(map),
                        ),
                    )
                    (captured as MasterDetailFragment).selectionRef?.let { handle ->
                        (handle.get() as androidx.navigation.fragment.NavHostFragment?)?.navController
                            ?.navigate(R.id.to_articleDetail, bundle, null)
                    }
                }
                // Navigation is skipped when input is null, selectionRef is null or its get()
                // yields null; the result is Unit in each case.
                unit
            }
            12 -> {
                // Scans in list order and stops at the first cell whose content is an ArticleItem;
                // the result is that content, or null when no cell matches or the list is empty.
                // Each element is cast to CellItem, so an element of another type throws.
                val cellItems: Iterable<*> = input as androidx.paging.PagedList<*>
                var match: Any? = null
                for (candidate in cellItems) {
                    if ((candidate as CellItem).content() is ArticleItem) {
                        match = candidate
                        break
                    }
                }
                val cell = match as CellItem?
                val content = cell?.content()
                captured as MasterDetailModel
                content
            }
            14 -> {
                val spec = input as AdapterSpec
                // The binder is a SwitchingComposeLambda over the media viewer fragment with kind
                // 9. Kinds 15 and 16 repeat these four assignments for the paged grid (kind 10)
                // and the standard grid (kind 11), each with its own inflater and comparators, and
                // all three wrap the inflater in DefaultKeyLambda kind 2.
                spec.binder = SwitchingComposeLambda(captured as MediaViewerFragment, 9)
                val inflater = MediaInflaters.page
                spec.inflater = DefaultKeyLambda(inflater, 2)
                spec.itemComparator = MediaComparators.items
                spec.contentComparator = MediaComparators.contents
                unit
            }
            15 -> {
                val spec = input as AdapterSpec
                spec.binder = SwitchingComposeLambda(captured as PagedGridView, 10)
                val inflater = CellInflaters.paged
                spec.inflater = DefaultKeyLambda(inflater, 2)
                spec.itemComparator = CellComparators.pagedItems
                spec.contentComparator = CellComparators.pagedContents
                unit
            }
            16 -> {
                val spec = input as AdapterSpec
                spec.binder = SwitchingComposeLambda(captured as StandardGridView, 11)
                val inflater = CellInflaters.standard
                spec.inflater = DefaultKeyLambda(inflater, 2)
                spec.itemComparator = CellComparators.standardItems
                spec.contentComparator = CellComparators.standardContents
                unit
            }
            21 -> {
                // Three outcomes are possible: null when the model has no article; true when the
                // store exists and getBookmark on the article id as a string returns non-null;
                // otherwise false, which includes a null store.
                val bookmarkStore = input as BookmarkStore?
                var bookmarked: Any? = null
                val article = (captured as ArticleBookmarkModel).article
                if (article != null) {
                    if (bookmarkStore != null) {
                        bookmarked = bookmarkStore.getBookmark(article.id.toString())
                    }
                    bookmarked = bookmarked != null
                }
                bookmarked
            }
            27 -> {
                // Follows the same steps as kind 11, but the destination comes from the
                // conversation's destination() and navigation goes through hostReference to
                // to_conversationDetail.
                val wrapper = input as ConversationItem?
                if (wrapper != null) {
                    val map = mapOf(Pair("inMasterDetailView", java.lang.Boolean.TRUE))
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "navDestinationVariables",
                        NavDestinationVariables(
                            wrapper.destination(),
                            app.json3.JsonCodec.encode(map),
                        ),
                    )
                    (captured as MessengerFragment).hostReference?.let { handle ->
                        (handle.get() as androidx.navigation.fragment.NavHostFragment?)?.navController
                            ?.navigate(R.id.to_conversationDetail, bundle, null)
                    }
                }
                unit
            }
            28 -> {
                val view = input as View
                val model = captured as ViewActionModel
                // scope does the launching and contextScope supplies the base context. Adding
                // Dispatchers.Main on the right of plus replaces any dispatcher already in that
                // context, so ViewActionTask runs on the main dispatcher.
                val scope = app.network.g0_2.j(model)
                val contextScope = app.network.g0_2.j(model)
                val mainDispatcher = Dispatchers.Main
                scope.launch(contextScope.coroutineContext.plus(mainDispatcher), block = ViewActionTask(model, view, null))
                // Returns as soon as the task is launched, without waiting for ViewActionTask to
                // finish.
                unit
            }
            else -> {
                // This is the fallback for every kind not matched above. It yields true when the
                // set holds the holder item's id as a string, compared with ==, and false for a
                // null or empty set; an element that is not a String? makes the cast throw.
                val ids = input as Set<*>?
                val id = (captured as ItemHolder).item().id.toString()
                var contained = false
                if (ids != null) {
                    for (element in ids) {
                        if ((element as String?) == id) {
                            contained = true
                            break
                        }
                    }
                }
                contained
            }
        }
    }
}
