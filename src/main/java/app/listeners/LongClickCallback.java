package app.listeners;

import android.view.View;

/**
 * Receives a long click on a view; returns whether the click was consumed.
 */
public interface LongClickCallback {
    /**
     * LongClickDispatcher kind 0 returns this result unchanged.
     */
    boolean onViewLongClick(View view);
}
