package app.lambda;

import app.magazine.ArticleListViewModel;
import app.masterdetail.MasterDetailViewModel;

import com.renmetix.androidcore.content.bookmarks.BookmarksFragment;
import com.renmetix.androidcore.content.magazine.MagazineFragment;
import com.renmetix.androidcore.content.masterdetail.MasterDetailFragment;
import com.renmetix.androidcore.grid.PagedGridView;

import app.ui.binding.PagedGridBinding;
import app.ui.binding.PagedRowsBinding;

import androidx.paging.PagedList;
import lorvato.LorvaTo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Observers that a fragment's setup hands to its view model's live data, chosen by kind; each
 * holds the fragment and its binding.
 * Kind 10: the bookmarks query (the fragment keeps the last one under title); kinds 28 and 29: the
 * first article's id of the magazine and of the plain article list.
 */
public final class FragmentLambda extends Lambda implements Function1 {
    public final Object fragment;
    public final int kind;
    public final Object binding;

    public FragmentLambda(Object fragment, int kind, Object binding) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 10: {
                String query = (String) value;
                // The rule of the other search screens: null is ignored, the first query is only
                // recorded, and a later different one shows the list from the top.
                if (query != null) {
                    BookmarksFragment fragment = (BookmarksFragment) this.fragment;
                    String lastQuery = fragment.getTitle();
                    if (lastQuery != null && !Intrinsics.areEqual(lastQuery, query)) {
                        ((PagedRowsBinding) this.binding).recyclerView.scrollToPosition(0);
                    }
                    fragment.setTitle(query);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Long firstId = (Long) value;
                // The magazine's rule, as the master-detail list's: a null id is ignored, and the
                // grid shows the top again only when a new first article came with more articles.
                if (firstId != null) {
                    ArticleListViewModel viewModel = ((MagazineFragment) this.fragment).viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    if (viewModel.updateChannelId(firstId.longValue())) {
                        PagedGridView view = ((PagedGridBinding) this.binding).gridView;
                        view.scrollEnabled = false;
                        view.pendingCells = true;
                        // The cells that hold the new first article may have come before its id:
                        // then no later cells come, and these are handed on again to go to the top.
                        PagedList<?> cells = (PagedList<?>) viewModel.cells.getValue();
                        if (cells != null && cells.snapshot().stream().anyMatch(cell -> cell instanceof LorvaTo
                                && ((LorvaTo) cell).context.articleDetail.getArticle().getId() == firstId.longValue())) {
                            view.setCells(cells);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 29: {
                Long selectedId = (Long) value;
                // The plain list's master layout holds no grid to scroll: the id is only recorded.
                if (selectedId != null) {
                    MasterDetailViewModel viewModel = ((MasterDetailFragment) this.fragment).viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.selectArticle(selectedId.longValue());
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
