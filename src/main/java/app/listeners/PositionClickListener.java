package app.listeners;

import android.view.View;

/**
 * Receives a click on a view together with the position of the clicked item.
 */
public interface PositionClickListener {
    /**
     * Receives the position that PositionClickHandler was constructed with.
     */
    void onItemClick(View view, int pos);
}
