/*
 * Runs one of two deferred view actions chosen by mode, on an untyped target with an untyped
 * argument. Mode 0 moves the comment edit text's cursor to the end of a spannable;
 * CommentsCallback posts it after focusing the box. Mode 4 scrolls a PagedGridView. Any other mode
 * throws IllegalStateException.
 */
package app.comments;

import android.text.Spannable;

import app.ui.binding.ArticleBindingBase;

import com.renmetix.androidcore.grid.PagedGridView;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.PagedList;

import runnables.ViewRunnable;

public final class RunnableDispatcher implements Runnable {
    public final int mode;
    public final Object target;
    /**
     * Interpreted per mode: a Spannable for mode 0, a PagedList or null for mode 4.
     */
    public final Object argument;

    public RunnableDispatcher(Object obj, int mode, Object obj2) {
        this.mode = mode;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ArticleBindingBase articleBindingBase = (ArticleBindingBase) this.target;
                Intrinsics.checkNotNullParameter(articleBindingBase, "$binding");
                // Selecting at the text's length puts the cursor after the last character: a
                // 12-character spannable gives position 12.
                articleBindingBase.commentEditText.setSelection(((Spannable) this.argument).length());
                return;
            case 4:
                int defaultPageIndex = PagedGridView.DEFAULT_PAGE_INDEX;
                PagedGridView gridView = (PagedGridView) this.target;
                // With scrolling disabled the grid jumps to the first item and posts ViewRunnable
                // mode 9 for 200 ms later; with scrolling enabled it jumps to the last item of the
                // list instead.
                if (!gridView.scrollEnabled) {
                    gridView.scrollToItem(0);
                    gridView.postDelayed(new ViewRunnable(gridView, 9), 200L);
                    return;
                }
                PagedList cellData = (PagedList) this.argument;
                // A null list leaves the grid where it is.
                if (cellData != null) {
                    gridView.scrollToItem(cellData.size() - 1);
                    return;
                }
                return;
            default:
                // The other modes were copies of library code that nothing here builds (RunnableDispatcherLibraryParts).
                throw new IllegalStateException("RunnableDispatcher mode " + this.mode);
        }
    }
}
