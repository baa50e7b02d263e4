package app.style;

import android.graphics.Typeface;

/** The typeface, colour and size (in sp) that a text view is drawn with. */
public final class TextStyle {
    public final Typeface typeface;
    public final int color;
    public final float size;

    public TextStyle(Typeface typeface, int color, float size) {
        this.typeface = typeface;
        this.color = color;
        this.size = size;
    }

    /** The size under the name the toolbar buttons read. */
    public float getTextSize() {
        return size;
    }

    /** The colour under the name the toolbar buttons read. */
    public int getTextColor() {
        return color;
    }

    /** toTextStyle under the name that the conversation footer reads. */
    public androidx.compose.ui.text.TextStyle getTextStyle() {
        return toTextStyle();
    }

    /** The same style for Compose text. */
    public androidx.compose.ui.text.TextStyle toTextStyle() {
        return ComposeTextStyles.composeTextStyle(this);
    }
}
