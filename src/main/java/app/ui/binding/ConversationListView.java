package app.ui.binding;

import android.view.View;

import app.conversations.ConversationListViewModel;
import com.renmetix.androidcore.grid.PagedGridView;

/**
 * Base of the messenger's included conversation list (layout messenger_master): the grid of
 * conversations and the list's view model.
 */
public abstract class ConversationListView extends S1.q_2 {
    public final PagedGridView conversationsGrid;
    public ConversationListViewModel viewModel;

    protected ConversationListView(Object bindingComponent, View root, int localFieldCount, PagedGridView conversationsGrid) {
        super(localFieldCount, root, bindingComponent);
        this.conversationsGrid = conversationsGrid;
    }

    public abstract void setViewModel(ConversationListViewModel viewModel);
}
