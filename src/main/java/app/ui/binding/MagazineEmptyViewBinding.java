package app.ui.binding;

import android.view.View;

import app.magazine.ArticleListViewModel;

/**
 * The binding of the magazine's empty state (magazine_empty_view), included by the magazine list.
 */
public final class MagazineEmptyViewBinding extends CellsEmptyViewBinding<ArticleListViewModel> {
    public MagazineEmptyViewBinding(View root) {
        super(root);
    }

    @Override
    protected androidx.lifecycle.LiveData cells(ArticleListViewModel viewModel) {
        return viewModel.cells;
    }
}
