package app.search4;

import Ab.k;

import kotlin.jvm.internal.Intrinsics;
import Bb.n_2;

import android.view.View;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nb.A_2;

import ob.o_2;
import ob.w_2;

/**
 * Shared one-argument callbacks chosen by kind. Kind 0 reads an int from a map, and any other kind
 * navigates from the clicked view.
 */
public final class SearchCallbacks extends n_2 implements k {
    public static final SearchCallbacks mapFirstValue = new SearchCallbacks(1, 0);
    public static final SearchCallbacks onClickNavigate = new SearchCallbacks(1, 1);
    public final int kind;

    public SearchCallbacks(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object m(Object value) {
        switch (this.kind) {
            case 0: {
                Map map = (Map) value;
                Intrinsics.checkNotNull(map);
                // The result is an empty list for an empty map, a one-element list for a single
                // entry, and otherwise an ArrayList in the map's iteration order.
                int size = map.size();
                // Copies the map entries into a list of pairs
                List entries = w_2.i;
                if (size != 0) {
                    Iterator iterator = map.entrySet().iterator();
                    if (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (!iterator.hasNext()) {
                            entries = kotlin.collections.CollectionsKt.listOf(new nb.k(entry.getKey(), entry.getValue()));
                        } else {
                            ArrayList list = new ArrayList<>(map.size());
                            list.add(new nb.k(entry.getKey(), entry.getValue()));
                            do {
                                Map.Entry nextEntry = (Map.Entry) iterator.next();
                                list.add(new nb.k(nextEntry.getKey(), nextEntry.getValue()));
                            } while (iterator.hasNext());
                            entries = list;
                        }
                    }
                }
                // Only the first pair matters: its j must be a Number or the cast throws. An empty
                // map gives 0, and for more than one entry the result depends on the map's
                // iteration order.
                nb.k first = (nb.k) o_2.A0(entries);
                return first != null ? ((Number) first.j).intValue() : 0;
            }
            default: {
                View view = (View) value;
                Intrinsics.checkNotNullParameter(view, "it");
                androidx.navigation.Navigation.findNavController(view).popBackStack();
                return A_2.a;
            }
        }
    }
}
