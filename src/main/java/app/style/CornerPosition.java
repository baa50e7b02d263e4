package app.style;

import android.view.Gravity;

/**
 * The corner of a card that its corner image sits in; key is its name in the style JSON and
 * gravity places a view there in a FrameLayout.
 */
public enum CornerPosition {
    TOP_LEFT("topLeft", Gravity.TOP | Gravity.LEFT),
    TOP_RIGHT("topRight", Gravity.TOP | Gravity.RIGHT),
    BOTTOM_LEFT("bottomLeft", Gravity.BOTTOM | Gravity.LEFT),
    BOTTOM_RIGHT("bottomRight", Gravity.BOTTOM | Gravity.RIGHT);

    public final String key;
    public final int gravity;

    CornerPosition(String key, int gravity) {
        this.key = key;
        this.gravity = gravity;
    }
}
