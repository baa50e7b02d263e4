package ob;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/** The elements of a list from one index up to another, seen without copying (subList). */
public final class d_2<E> extends AbstractList<E> implements RandomAccess {
    public final List<E> list;
    public final int fromIndex;
    public final int size;

    public d_2(List<E> list, int fromIndex, int toIndex) {
        if (fromIndex < 0 || toIndex > list.size() || fromIndex > toIndex) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + list.size());
        }
        this.list = list;
        this.fromIndex = fromIndex;
        this.size = toIndex - fromIndex;
    }

    @Override
    public E get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + this.size);
        }
        return this.list.get(this.fromIndex + index);
    }

    @Override
    public int size() {
        return this.size;
    }
}
