/*
 * Builds, on demand, one of three debug button rows whose captions are fixed English text rather
 * than translated keys. DebugMenuScreen wraps one instance per type in a Lazy and reads it in
 * onItemBound. Type 0 yields the clear-WebView row and type 1 the wipe-database row. Any other
 * value, including the 2 that DebugMenuScreen passes, yields the wipe-properties row, and each
 * caption is stored in the item's warnings field.
 */
package app.debug;

import app.table.items.ButtonRowItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DebugItemFactory extends Lambda implements Function0 {
    public final int type;

    public final DebugMenuScreen owner;

    public DebugItemFactory(DebugMenuScreen _this, int _type) {
        super(0);

        this.type = _type;
        this.owner = _this;
    }

    @Override
    public final Object invoke() {
        MessageEntity _message;

        switch (this.type) {
            case 0: {
                ButtonRowItem item = new ButtonRowItem(MessageEntity.CLEAR_WEBVIEW, this.owner, null, 4);
                String text = "Clear WebView cache";

                item.warnings.set(text);

                return item;
            }

            case 1: {
                _message = MessageEntity.WIPE_DATABASE;

                ButtonRowItem item = new ButtonRowItem(_message, this.owner, null, 4);
                String text = "Wipe database";

                item.warnings.set(text);

                return item;
            }
        }

        _message = MessageEntity.WIPE_PROPERTIES;

        ButtonRowItem item = new ButtonRowItem(_message, this.owner, null, 4);
        String text = "Wipe properties";

        item.warnings.set(text);

        return item;
    }
}
