/*
 * Computes the two lazy values of a SearchEngineContext, chosen by kind. Any non-zero kind builds
 * the SearchContent for the context's config. Kind 0 reads this engine's section from that
 * content's feature config.
 */
package app.search2;

import app.article.metadata.SearchContent;
import app.json3.JsonMaps;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import java.util.Map;

public final class EngineLambda extends LambdaBase implements Function0 {
    public final int kind;
    public final SearchEngineContext owner;
    public EngineLambda(SearchEngineContext owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SearchEngineContext context = this.owner;
                // Reading engineCache here means kind 0 needs the kind 1 value to be built first.
                SearchContent cache = (SearchContent) context.engineCache.getValue();
                String key = context.engine.getKey();
                cache.getClass();
                Intrinsics.checkNotNullParameter(key, "engineKey");
                Map map = cache.getFeatureConfig();
                // For engine key "web" the path is "engines.web". A null feature config gives null
                // without a lookup.
                return map != null ? (Map) JsonMaps.valueAtPath("engines.".concat(key), map, true).castTo(Map.class, true) : null;
            default:
                ChildContext context2 = this.owner;
                return new SearchContent(context2.getAppConfig(), context2);
        }
    }
}
