/*
 * A ChannelsGridLayout built from the same context and map whose isEditable always answers true,
 * since only the constructor sets the field.
 */
package app.channellist;

import app.decoration.ChannelsGridLayout;

import app.search2.ChildContext;

import java.util.Map;

public final class SelectionEditableProvider extends ChannelsGridLayout {
    public final boolean editable;

    public SelectionEditableProvider(ChildContext childContext, Map map) {
        super(childContext, map);
        this.editable = true;
    }

    @Override
    public final boolean isEditable() {
        return this.editable;
    }
}
