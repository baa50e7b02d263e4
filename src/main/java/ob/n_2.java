package ob;

import java.util.AbstractList;
import java.util.RandomAccess;

/** An int array seen as a list of its numbers (asList), without copying. */
public final class n_2 extends AbstractList<Integer> implements RandomAccess {
    public final int[] array;

    public n_2(int[] array) {
        this.array = array;
    }

    @Override
    public Integer get(int index) {
        return this.array[index];
    }

    @Override
    public int size() {
        return this.array.length;
    }
}
