package Bb;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Collects the arguments of a call that spreads an array among single values (Kotlin's
 * SpreadBuilder, whose list the callers read): add adds one value, addSpread adds every element of
 * an array, collection or iterator.
 */
public final class SpreadBuilder {
    public final ArrayList<Object> list;

    public SpreadBuilder(int size) {
        this.list = new ArrayList<>(size);
    }

    public final void add(Object element) {
        this.list.add(element);
    }

    public final void addSpread(Object container) {
        if (container == null) {
            return;
        }
        if (container instanceof Object[]) {
            Object[] array = (Object[]) container;
            if (array.length > 0) {
                this.list.ensureCapacity(this.list.size() + array.length);
                java.util.Collections.addAll(this.list, array);
            }
        } else if (container instanceof Collection) {
            this.list.addAll((Collection<?>) container);
        } else if (container instanceof Iterable) {
            for (Object element : (Iterable<?>) container) {
                this.list.add(element);
            }
        } else if (container instanceof Iterator) {
            Iterator<?> iterator = (Iterator<?>) container;
            while (iterator.hasNext()) {
                this.list.add(iterator.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + container.getClass());
        }
    }
}
