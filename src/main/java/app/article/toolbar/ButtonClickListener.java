package app.article.toolbar;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Forwards clicks to the toolbar handler.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int variant;
    public final Function1 owner;

    public ButtonClickListener(Function1 articleToolbarClickHandler, int i) {
        this.variant = i;
        this.owner = articleToolbarClickHandler;
    }

    @Override
    public final void onClick(View view) {
        // Both variants call the handler with the clicked view, so the comment icon and its label
        // act the same.
        switch (this.variant) {
            case 0:
                this.owner.invoke(view);
                return;
            default:
                this.owner.invoke(view);
                return;
        }
    }
}
