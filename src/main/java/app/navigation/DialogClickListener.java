/*
 * Dialog button listener that opens a user profile for the captured view by calling
 * ActionRouter.openUserProfile with TRUE.
 */
package app.navigation;

import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick; 0 and every other value run the same call.
     */
    public final int kind;
    public final ActionRouter viewModel;
    public final View view;

    public DialogClickListener(ActionRouter viewModel, View view, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The pressed button index i is ignored, so every button of the dialog behaves alike.
        switch (this.kind) {
            case 0:
                ActionRouter viewModel = this.viewModel;
                // These checks throw if the view model or view captured at construction is null.
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                View view = this.view;
                Intrinsics.checkNotNullParameter(view, "$onView");
                viewModel.openUserProfile(view, Boolean.TRUE);
                break;
            default:
                ActionRouter viewModel2 = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                View view2 = this.view;
                Intrinsics.checkNotNullParameter(view2, "$onView");
                viewModel2.openUserProfile(view2, Boolean.TRUE);
                break;
        }
    }
}
