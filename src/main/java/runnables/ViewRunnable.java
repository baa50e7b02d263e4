package runnables;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runnable posted to a view, its work picked by kind: 9 scrolls a list back to its first item once
 * the cells posted before it are laid out (RunnableDispatcher mode 4, for a grid whose scrolling
 * is off).
 */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 9) {
            throw new IllegalStateException("ViewRunnable kind " + kind);
        }
        ((RecyclerView) view).scrollToPosition(0);
    }
}
