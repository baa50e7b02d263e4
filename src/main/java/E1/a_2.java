package E1;

import app.ui.binding.ArticleScreenBindingBase;

/**
 * A task posted to a view, by kind, under its shrunk name. Kind 3 scrolls the conversation's rows
 * (the screen binding's list) to the remembered position once the refreshed list is laid out.
 */
public final class a_2 implements Runnable {
    public final int position;
    public final int kind;
    public final Object target;

    public a_2(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind != 3) {
            throw new IllegalStateException("No task for kind " + kind);
        }
        ((ArticleScreenBindingBase) target).pagedRowsView.scrollToPosition(position);
    }
}
