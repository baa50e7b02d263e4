package tasks;

import com.renmetix.androidcore.grid.ReversePagedRowsView;

/**
 * The follow-ups that views post after a layout change, chosen by kind: 9 scrolls a
 * ReversePagedRowsView back to its first row once the layout has settled. Kind 19 (a carousel's,
 * from the LayoutChangeListener kinds that no view builds) is not written: nothing shows it.
 */
public final class PostedTask implements Runnable {
    public final Object target;
    public final int kind;

    public PostedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 9) {
            throw new IllegalStateException("No posted task of kind " + kind);
        }
        ((ReversePagedRowsView) target).scrollToPosition(ReversePagedRowsView.DEFAULT_SCROLL_OFFSET);
    }
}
