/*
 * Adapts an ArticleDao callback to a one-argument function: invoke casts its argument according to
 * kind and passes it on, then returns Unit. Kind 0 goes to onLongListMap, kind 1 to onArrayMap,
 * and every other value to onLongListMapChanged.
 */
package app.article2;

import collections.ArrayMap3;
import collections.LongListMap;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActionForwarder implements Function1 {

    public final int kind;
    public final ArticleDao target;

    public ActionForwarder(ArticleDao cache, int n) {
        this.kind = n;
        this.target = cache;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be the type that the kind expects, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                LongListMap longListMap = (LongListMap) object;
                target.onLongListMap(longListMap);
                return Unit.INSTANCE;

            case 1:
                ArrayMap3 collectionMap = (ArrayMap3) object;
                target.onArrayMap(collectionMap);
                return Unit.INSTANCE;

            default:
                this.target.onLongListMapChanged((LongListMap) object);
                return Unit.INSTANCE;
        }
    }
}
