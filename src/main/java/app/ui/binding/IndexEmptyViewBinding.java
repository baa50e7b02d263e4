/*
 * Binds the index's empty state by handing the shared empty-view binding the index view model's
 * mediator as the cells it watches.
 */
package app.ui.binding;

import android.view.View;

import index.IndexViewModel;

/**
 * The binding of the index's empty state (index_empty_view).
 */
public final class IndexEmptyViewBinding extends CellsEmptyViewBinding<IndexViewModel> {
    public IndexEmptyViewBinding(View root) {
        super(root);
    }

    @Override
    protected androidx.lifecycle.LiveData cells(IndexViewModel viewModel) {
        return viewModel.mediator;
    }
}
