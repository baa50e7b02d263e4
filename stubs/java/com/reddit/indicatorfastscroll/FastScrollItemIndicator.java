package com.reddit.indicatorfastscroll;

import java.util.Objects;

/**
 * Stand-in for the indicator-fastscroll library (not served by the registry): one entry of the
 * fast scroller's column, either a short text (a letter) or an icon. Equal indicators are one
 * entry; it stands for the first item that gives it.
 */
public abstract class FastScrollItemIndicator {
    private FastScrollItemIndicator() {
    }

    /** An indicator shown as text, such as the first letter of a name. */
    public static final class Text extends FastScrollItemIndicator {
        public final String text;

        public Text(String text) {
            this.text = text;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Text && Objects.equals(text, ((Text) other).text);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(text);
        }
    }

    /** An indicator shown as a drawable resource. */
    public static final class Icon extends FastScrollItemIndicator {
        public final int iconRes;

        public Icon(int iconRes) {
            this.iconRes = iconRes;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Icon && iconRes == ((Icon) other).iconRes;
        }

        @Override
        public int hashCode() {
            return iconRes;
        }
    }
}
