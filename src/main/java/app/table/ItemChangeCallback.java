package app.table;

import androidx.databinding.Observable;

import app.settings.TableItem;

/** Watches one of a row's values: any change marks the row modified, so its table's save writes it. */
public final class ItemChangeCallback extends Observable.OnPropertyChangedCallback {
    public final TableItem item;
    public final int kind;

    public ItemChangeCallback(TableItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        item.modified = true;
    }
}
