/*
 * Holds an insert's data map, child context and type string, and builds an InsertBlockViewHolder
 * from the "params" map inside that data.
 */
package app.insert;

import kotlin.jvm.internal.Intrinsics;

import app.gallery.ContentItem;
import app.json3.JsonMaps;
import app.search2.ChildContext;

import insert.InsertBase;

import java.util.Map;

public final class InsertBlockItem extends InsertBase {
    public final String type;

    public InsertBlockItem(String type, Map<String, ? extends Object> map, ChildContext childContext) {
        super(map, childContext);
        Intrinsics.checkNotNullParameter(map, "data");
        Intrinsics.checkNotNullParameter(childContext, "context");
        this.type = type;
    }

    @Override
    public final ContentItem createItem() {
        // The "params" entry is cast to a Map and becomes the new holder's own params. Each call
        // builds a new holder.
        Map map = (Map) JsonMaps.valueAtPath("params", this.data, true).cast(Map.class, true);
        return new InsertBlockViewHolder(this, this.context, map);
    }
}
