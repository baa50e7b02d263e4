package app.listeners;

import android.view.View;

/**
 * Used to forward ON_CLICK event with position of the item, where click occurred.
 */
public final class PositionClickHandler implements View.OnClickListener {

    public final PositionClickListener listener;
    /**
     * Fixed at construction, so the handler must be recreated when the item's position changes.
     */
    public final int position;

    public PositionClickHandler(PositionClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onItemClick(view, this.position);
    }
}
