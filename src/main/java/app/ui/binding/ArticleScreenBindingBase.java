package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renmetix.androidcore.grid.ReversePagedRowsView;

import app.conversation.ConversationViewModel;

/**
 * The views of the conversation screen (a paged rows list, a progress bar, the message compose
 * view and the included blocked content binding) and the ConversationViewModel they show;
 * ArticleScreenBinding binds them.
 */
public abstract class ArticleScreenBindingBase extends S1.GeneratedBindingBase {
    public final PickerItemBindingBase blockedContentView;
    public final ConstraintLayout rootLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final ComposeView messageComposeLayout;
    public final ReversePagedRowsView pagedRowsView;
    public final ProgressBar progressBar;
    public ConversationViewModel screenModel;

    public ArticleScreenBindingBase(Object bindingComponent, View root, PickerItemBindingBase blockedContentView,
            ConstraintLayout rootLayout, CoordinatorLayout coordinatorLayout, ComposeView messageComposeLayout,
            ReversePagedRowsView pagedRowsView, ProgressBar progressBar) {
        // Four observed fields: keep-scrolling-to-top, loading, the blocked content binding and
        // the cells.
        super(4, root, bindingComponent);
        this.blockedContentView = blockedContentView;
        this.rootLayout = rootLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.messageComposeLayout = messageComposeLayout;
        this.pagedRowsView = pagedRowsView;
        this.progressBar = progressBar;
    }

    public abstract void setScreenModel(ConversationViewModel screenModel);
}
