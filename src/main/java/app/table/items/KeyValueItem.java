/*
 * Read-only key-value row: the title goes into warnings and the value into errors. The optional
 * click handler changes both the text style and what binding does. With a handler, the row uses
 * the body font in the theme color and bindView calls the handler. Without one, it uses the
 * table's plain body style and bindView hands the row back to the table.
 */
package app.table.items;

import app.style.StyleKey;
import app.settings.NavigationDestination;
import app.style.TextStyle;
import app.settings.ErrorMessageProvider;
import app.settings.SettingsTable;
import app.settings.TableItem;

import android.graphics.Typeface;
import android.view.View;

import com.renmetix.tzorg.R;
import kotlin.jvm.functions.Function2;

public class KeyValueItem
extends TableItem {
    public final Function2 onClick;
    public final int layoutId;

    public KeyValueItem(ErrorMessageProvider errorMessageProvider, String title, String value, SettingsTable settingsTable, Function2 onClick, int defaultsMask) {
        // bit 0x1 of the mask drops the provider, bit 0x20 drops the click handler
        super((defaultsMask & 1) != 0 ? null : errorMessageProvider, settingsTable, null);
        this.onClick = (defaultsMask & 0x20) != 0 ? null : onClick;
        // Both texts are set after super() so they fill the fields the base class created.
        this.warnings.set(title);
        this.errors.set(value);
        this.layoutId = R.layout.table_key_value_item;
    }

    @Override
    public final boolean isSameContent(TableItem tableItem) {
        return tableItem.equals(this);
    }

    @Override
    public final boolean isSameItem(TableItem tableItem) {
        return tableItem == this;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutId;
    }

    public final TextStyle getStyle() {
        Function2 clickHandler = this.onClick;
        SettingsTable settingsTable = this.table;
        // A clickable row keeps the body font and size from BODY_FONT but takes THEME_COLOR as its
        // color, so it stands out from plain rows.
        if (clickHandler != null) {
            kotlin.Pair fontSpec = settingsTable.getSections().getFontSpec(StyleKey.BODY_FONT);
            Typeface typeface = (Typeface)fontSpec.getFirst();
            float fontSize = ((Number)fontSpec.getSecond()).floatValue();
            NavigationDestination styleSheet = settingsTable.getSections();
            int color = styleSheet.getColorProperty(StyleKey.THEME_COLOR);
            return new TextStyle(typeface, color, fontSize);
        }
        return settingsTable.getSections().getBodyTextStyle();
    }

    public void bindView(View view) {
        Function2 clickHandler = this.onClick;
        if (clickHandler != null) {
            // The handler gets the view and the current value text. The table's onItemBound is not
            // called on this path.
            clickHandler.invoke(view, this.errors.get());
        } else {
            this.table.onItemBound(this, view, false);
        }
    }
}
