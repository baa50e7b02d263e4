/*
 * Updates the per-engine filter map of a search view model for one filter key; the outer map goes
 * from engine id to a map of filter key to value list. It copies the outer map and picks the
 * selected engine, or the first engine when none is selected. It then sets or removes the key's
 * values for that engine and writes the copied map back to filters.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import app.collections.CollectionUtils;
import kotlin.collections.MapsKt;
import app.collections.MapUtils;
import utils.DrawableUtils;
import app.search2.SearchEngineContext;
import app.search4.SearchViewModel;
import com.renmetix.androidcore.engine.feature.SearchEngine;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sets the values of one filter key for the selected search engine of a SearchViewModel (filter
 * key, values). Moved out of DispatchLambda (its case 26), whose other bodies are Compose
 * internals.
 */
public final class SearchFilterLambda extends Lambda implements Function2 {
    public final Object target;

    @Override
    public final Object invoke(Object first, Object second) {
        Object result = null;
        String filterKey = (String) first;
        Collection values = (List) second;

        Intrinsics.checkNotNullParameter(filterKey, "filterKey");

        SearchViewModel vm = (SearchViewModel) target;
        Map map = (Map) vm.filters.getValue();
        // Null filters start as an empty LinkedHashMap, so the engine ids in the new map keep
        // their insertion order.
        Map filterMap = map != null ? MapUtils.toMutableMap(map) : new LinkedHashMap();
        SearchEngineContext ctx = (SearchEngineContext) vm.selectedEngine.getValue();

        if (ctx == null) {
            // Falls back to the first listed engine; checkNotNull below throws if that is null
            // too.
            ctx = (SearchEngineContext) CollectionUtils.first(vm.engines);
        }

        Intrinsics.checkNotNull(ctx);
        SearchEngine engine = ctx.engine;
        boolean conflictB = filterMap.containsKey(engine.id);
        String engineKey = engine.id;

        // When the engine already has an entry, a copy of its inner map gets the key set for a
        // non-empty list or removed for a null or empty one; for example, {genre: [a]} with values
        // [] becomes {}. A null stored inner map leaves result null, so that engine's entry is set
        // to null.
        if (conflictB) {
            Map store = (Map) filterMap.get(engineKey);

            if (store != null) {
                Map store2 = MapUtils.toMutableMap(store);
                if (values != null && !values.isEmpty()) {
                    store2.put(filterKey, values);
                } else {
                    store2.remove(filterKey);
                }

                result = store2;
            }
            filterMap.put(engineKey, result);
        } else if (values != null && !values.isEmpty()) {
            filterMap.put(engineKey, MapsKt.mapOf(new Pair(filterKey, values)));
        }

        DrawableUtils.setValue(vm.filters, filterMap);
        return Unit.INSTANCE;
    }

    public SearchFilterLambda(Object target) {
        super(2);
        this.target = target;
    }
}
