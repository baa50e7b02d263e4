/*
 * Supplies two single-argument callbacks, picked by kind. Kind 0 turns a map into a list of
 * key-value pairs and returns the first pair's value as an int, or 0 when the map is empty. Any
 * other kind takes a clicked view, finds its navigation controller and pops one destination off
 * the back stack.
 */
package app.search4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class SearchCallbacks extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Arity 1 and kind 0 select the map branch of invoke.
     */
    public static final SearchCallbacks mapFirstValue = new SearchCallbacks(1, 0);
    /**
     * Kind 1 is not 0, so invoke runs the default branch that pops the back stack.
     */
    public static final SearchCallbacks onClickNavigate = new SearchCallbacks(1, 1);
    public final int kind;

    public SearchCallbacks(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Only kind 0 is matched, so every other kind behaves like onClickNavigate.
        switch (this.kind) {
            case 0: {
                Map map = (Map) value;
                Intrinsics.checkNotNull(map);
                int size = map.size();
                // Copies the map entries into a list of pairs
                List entries = CollectionsKt.emptyList();
                // An empty map keeps the empty list, so firstOrNull yields null and the method
                // returns 0.
                if (size != 0) {
                    Iterator iterator = map.entrySet().iterator();
                    if (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        // A single entry becomes a one-element list. Two or more entries are
                        // collected into an ArrayList presized to the map's size.
                        if (!iterator.hasNext()) {
                            entries = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair(entry.getKey(), entry.getValue()));
                        } else {
                            ArrayList list = new ArrayList<>(map.size());
                            list.add(new kotlin.Pair(entry.getKey(), entry.getValue()));
                            do {
                                Map.Entry nextEntry = (Map.Entry) iterator.next();
                                list.add(new kotlin.Pair(nextEntry.getKey(), nextEntry.getValue()));
                            } while (iterator.hasNext());
                            entries = list;
                        }
                    }
                }
                // "First" follows the map's iteration order. For a LinkedHashMap {a=3, b=5} the
                // result is 3. The value must be a Number, or the cast on the next line throws
                // ClassCastException.
                kotlin.Pair first = (kotlin.Pair) CollectionsKt.firstOrNull(entries);
                return first != null ? ((Number) first.getSecond()).intValue() : 0;
            }
            default: {
                View view = (View) value;
                Intrinsics.checkNotNullParameter(view, "it");
                // The view must be attached to a navigation graph, or findNavController throws
                // IllegalStateException.
                androidx.navigation.Navigation.findNavController(view).popBackStack();
                return Unit.INSTANCE;
            }
        }
    }
}
