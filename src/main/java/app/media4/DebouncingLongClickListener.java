/*
 * Lets a long click through at most once per 200 ms for one view, using a Boolean tag on that view
 * as the lock.
 */
package app.media4;

import android.view.View;

import com.renmetix.tzorg.R;

import app.listeners.LongClickDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class DebouncingLongClickListener implements View.OnLongClickListener {
    public final View view;
    public final LongClickDispatcher listener;

    public DebouncingLongClickListener(View view, LongClickDispatcher longClickDispatcher) {
        this.view = view;
        this.listener = longClickDispatcher;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // The stored view, not the argument, is the one tagged and passed on.
        final View view2 = this.view;
        LongClickDispatcher longClickDispatcher = this.listener;
        Intrinsics.checkNotNullParameter(view2, "$view");
        Intrinsics.checkNotNullParameter(longClickDispatcher, "$listener");
        // Ignore further long clicks while the debounce tag is set
        Object tag = view2.getTag(R.id.debouncing_toggle);
        Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
        // A missing or non-Boolean tag counts as unlocked. Example: long clicks at 0 ms and 150 ms
        // dispatch once; a long click after the reset at 200 ms dispatches again.
        if (bool != null ? !bool.booleanValue() : true) {
            view2.setTag(R.id.debouncing_toggle, Boolean.TRUE);
            longClickDispatcher.onLongClick(view2);
            view2.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    view2.setTag(R.id.debouncing_toggle, Boolean.FALSE);
                }
            }, 200L);
        }
        // true is returned even for an ignored click, so the long click is always consumed.
        return true;
    }
}
