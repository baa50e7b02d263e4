/*
 * Table row that shows one image from a URL string, using the table_image_item layout.
 */
package app.table.items;

import app.settings.SettingsTable;
import app.settings.TableItem;

import com.renmetix.tzorg.R;

public final class ImageItem
extends TableItem {
    public final String imageUrl;
    public final int layoutId;

    public ImageItem(String imageUrl, SettingsTable settingsTable) {
        super(null, settingsTable, null);
        this.imageUrl = imageUrl;
        this.layoutId = R.layout.table_image_item;
    }

    @Override
    public final boolean isSameContent(TableItem tableItem) {
        // The content check uses equals, so unless equals is overridden only the same instance
        // matches, just as in isSameItem.
        return this.equals(tableItem);
    }

    @Override
    public final boolean isSameItem(TableItem tableItem) {
        // Only the same instance counts as the same row, so an item rebuilt with the same URL is
        // treated as a new row.
        return this == tableItem;
    }

    @Override
    public final int getLayoutRes() {
        return this.layoutId;
    }
}
