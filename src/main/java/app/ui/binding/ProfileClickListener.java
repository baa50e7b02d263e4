/*
 * Click listener whose handlerType chooses between opening the comment cell's profile and
 * forwarding a picture click to the cell. presenter must be assigned before the first click, since
 * both branches dereference it.
 */
package app.ui.binding;

import android.view.View;

import app.checks.Checks;
import app.coroutines.AppScope;
import app.coroutines.Launcher;
import ui.comments.CommentCell;
import app.ui.comments.CommentCellAction;
import com.renmetix.androidcore.engine.database.entity.Profile;

public final class ProfileClickListener implements View.OnClickListener {
    public CommentCell presenter;
    public final int handlerType;

    public ProfileClickListener(int handlerType) {
        this.handlerType = handlerType;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 launches an action for the cell's profile; any other type forwards to onPictureClick.
        switch (this.handlerType) {
            case 0:
                {
                    CommentCell presenter = this.presenter;
                    Checks.checkNotNullParameter(view, "view");
                    Profile profile = presenter.profile;
                    // With no profile on the cell the click does nothing; otherwise a
                    // CommentCellAction for profile, cell and view is launched on AppScope.
                    if (profile != null) {
                        Launcher.launch(AppScope.INSTANCE, null, new CommentCellAction(profile, presenter, view, null), 3);
                    }
                    return;
                }
            default:
                this.presenter.onPictureClick(view);
                return;
        }
    }
}
