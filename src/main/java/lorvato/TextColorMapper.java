/*
 * Maps a row's selected flag to a text style from the row's view state. Selector 0 uses the body
 * font and any other value uses the title font. True picks the light text colour, and false picks
 * that font's own colour, body or title.
 */
package lorvato;

import kotlin.jvm.internal.Intrinsics;

import app.style.StyleKey;
import app.style.StyleResolver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextColorMapper extends Lambda<Object> implements Function1<Object, Object> {
    public final int selector;
    public final ArticleListRow row;

    public TextColorMapper(ArticleListRow articleListRow, int selector) {
        super(1);
        this.selector = selector;
        this.row = articleListRow;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0: {
                Boolean bool = (Boolean) obj;
                StyleResolver viewState = this.row.getViewState();
                StyleKey styleKey = StyleKey.BODY_FONT;
                // The live value must not be null. A null flag throws here instead of being
                // treated as false.
                Intrinsics.checkNotNull(bool);
                // For example, a selected row (true) gets the body font with the light text
                // colour, and an unselected row gets the body text colour.
                return viewState.getTextStyle(styleKey, bool.booleanValue() ? StyleKey.LIGHT_TEXT_COLOR : StyleKey.BODY_TEXT_COLOR);
            }
            default: {
                Boolean bool = (Boolean) obj;
                StyleResolver viewState = this.row.getViewState();
                StyleKey styleKey = StyleKey.TITLE_FONT;
                Intrinsics.checkNotNull(bool);
                return viewState.getTextStyle(styleKey, bool.booleanValue() ? StyleKey.LIGHT_TEXT_COLOR : StyleKey.TITLE_TEXT_COLOR);
            }
        }
    }
}
