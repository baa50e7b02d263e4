/*
 * Reacts to a view's bounds changing, with one branch for each kind of target. A reversed row list
 * is scrolled back to its first position when its bottom edge moves up. A carousel layout manager
 * gets a task posted to its view whenever any edge moves.
 */
package app.gallery;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.renmetix.androidcore.grid.ReversePagedRowsView;

import tasks.PostedTask;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                int DEFAULT_SCROLL_OFFSET = ReversePagedRowsView.DEFAULT_SCROLL_OFFSET;
                ReversePagedRowsView reversePagedRowsView = (ReversePagedRowsView) obj;
                // Both edges must match the case: the bottom moved up (for example 800 to 500)
                // while the right edge stayed put.
                if (bottom < oldBottom && oldRight == right) {
                    reversePagedRowsView.scrollToPosition(0);
                    // The task runs 200 ms after the scroll, on the view's own queue.
                    reversePagedRowsView.postDelayed(new PostedTask(reversePagedRowsView, 9), 200);
                    return;
                }
                return;
            default:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) obj;
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    // Posting waits until the current layout pass is done, so the task does not
                    // run inside the layout callback.
                    v.post(new PostedTask(carouselLayoutManager, 19));
                    return;
                }
                return;
        }
    }
}
