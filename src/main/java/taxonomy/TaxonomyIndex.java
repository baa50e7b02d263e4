/*
 * Answers lookups over a fixed list of taxonomy entries by linear scan, matching keys and kinds
 * with String.equals.
 */
package taxonomy;

import com.renmetix.androidcore.engine.taxonomy.TaxonomyEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaxonomyIndex {
    public final List entries;

    public TaxonomyIndex(List entries) {
        this.entries = entries;
    }

    /**
     * Returns the name of the first entry whose key equals the given key, or null when none does;
     * later duplicates of a key are never reached.
     */
    public final String findNameByKey(String key) {
        Iterator iterator = this.entries.iterator();
        TaxonomyEntry match;
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                if (((TaxonomyEntry) next).key.equals(key)) {
                    match = (TaxonomyEntry) next;
                    break;
                }
            } else {
                match = null;
                break;
            }
        }
        TaxonomyEntry entry = match;
        if (entry != null) {
            return entry.name;
        }
        return null;
    }

    /**
     * Collects every entry of the given kind into a new list in list order; no match gives an
     * empty list, not null.
     */
    public final ArrayList<TaxonomyEntry> filterByKind(String kind) {
        ArrayList result = new ArrayList();
        Iterator iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (((TaxonomyEntry) element).kind.equals(kind)) {
                result.add(element);
            }
        }
        return result;
    }
}
