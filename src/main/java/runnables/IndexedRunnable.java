package runnables;

import app.ui.binding.ArticleBindingBase;

/**
 * Runnable over a list position, its work picked by kind: 1 scrolls the comments grid of an
 * article binding to the position (the selected comment, CommentsCallback).
 */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final int kind;
    public final Object target;

    public IndexedRunnable(int index, int kind, Object target) {
        this.index = index;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new IllegalStateException("IndexedRunnable kind " + kind);
        }
        ((ArticleBindingBase) target).gridView.scrollToItem(index);
    }
}
