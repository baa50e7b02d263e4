package app.article.toolbar;

import android.view.View;

/**
 * Forwards clicks to the toolbar handler.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int variant;
    public final ArticleToolbarClickHandler owner;

    public ButtonClickListener(ArticleToolbarClickHandler articleToolbarClickHandler, int i) {
        this.variant = i;
        this.owner = articleToolbarClickHandler;
    }

    @Override
    public final void onClick(View view) {
        // Both variants call handleClick with the clicked view, so the comment icon and its label
        // act the same.
        switch (this.variant) {
            case 0:
                this.owner.handleClick(view);
                return;
            default:
                this.owner.handleClick(view);
                return;
        }
    }
}
