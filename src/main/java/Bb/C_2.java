package Bb;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Collects the arguments of a call that spreads an array among single values (Kotlin's
 * SpreadBuilder): a adds one value, b adds every element of an array, collection or iterator.
 */
public final class C_2 {
    public final ArrayList<Object> i;

    public C_2(int size) {
        this.i = new ArrayList<>(size);
    }

    public final void a(Object element) {
        this.i.add(element);
    }

    public final void b(Object container) {
        if (container == null) {
            return;
        }
        if (container instanceof Object[]) {
            Object[] array = (Object[]) container;
            if (array.length > 0) {
                this.i.ensureCapacity(this.i.size() + array.length);
                java.util.Collections.addAll(this.i, array);
            }
        } else if (container instanceof Collection) {
            this.i.addAll((Collection<?>) container);
        } else if (container instanceof Iterable) {
            for (Object element : (Iterable<?>) container) {
                this.i.add(element);
            }
        } else if (container instanceof Iterator) {
            Iterator<?> iterator = (Iterator<?>) container;
            while (iterator.hasNext()) {
                this.i.add(iterator.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + container.getClass());
        }
    }
}
