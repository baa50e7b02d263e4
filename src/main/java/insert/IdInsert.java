/*
 * Base for inserts whose data carries a numeric id. The id is read once at construction and joined
 * with a caller-given suffix to form a key.
 */
package insert;

import kotlin.jvm.internal.Intrinsics;

import app.json3.JsonMaps;
import app.search2.ChildContext;

import java.util.Map;

public abstract class IdInsert extends InsertBase {
    public final String key;
    public final Integer numericId;

    public IdInsert(String str, Map map, ChildContext childContext) {
        super(map, childContext);
        Intrinsics.checkNotNullParameter(map, "data");
        Intrinsics.checkNotNullParameter(childContext, "context");
        Double d = (Double) JsonMaps.valueAtPath("id", map, true).castTo(Double.class, false);
        // JSON numbers arrive as Double, so the id is truncated to int; for example, 12.0 becomes
        // 12. A missing id stays null.
        this.numericId = d != null ? Integer.valueOf((int) d.doubleValue()) : null;
        // For example, id 12 with suffix banner gives 12_banner, while no id gives null_banner.
        this.key = hasSubtitle() + "_" + str;
    }

    public Integer hasSubtitle() {
        return this.numericId;
    }
}
