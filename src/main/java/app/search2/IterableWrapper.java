/*
 * Adapts several kinds of source to Iterable, with kind choosing how iterator() is made. The
 * sources are a MultiIterator starting at a ChildContext, a LazySequence's iterator, an
 * EnumIterator over an enum descriptor and an array iterator. The last is, for kind 4, the
 * iterator returned by invoking a function. Each call to iterator() asks the source anew.
 */
package app.search2;

import descriptors.EnumDescriptor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.markers.KMappedMarker;
import runtime.EnumIterator;
import kotlin.jvm.internal.ArrayIteratorKt;
import runtime.LambdaBase;
import sequences.IteratorWrapper;
import sequences.LazySequence;

import java.util.Iterator;

public final class IterableWrapper implements Iterable, KMappedMarker {
    public final int kind;
    public final Object source;
    public IterableWrapper(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                ChildContext startNode = (ChildContext) this.source;
                MultiIterator multiIterator = new MultiIterator();
                multiIterator.source = startNode;
                return multiIterator;
            case 1:
                return ((LazySequence) this.source).iterator();
            case 2:
                return new EnumIterator((EnumDescriptor) this.source);
            case 3:
                return ArrayIteratorKt.iterator((Object[]) this.source);
            default:
                return new IteratorWrapper((Iterator) ((Function0) ((LambdaBase) this.source)).invoke());
        }
    }
    /**
     * Sets kind 4, so iterator() invokes the function on every call. The cast requires the
     * function to be a LambdaBase.
     */
    public IterableWrapper(Function0 createIterator) {
        this.kind = 4;
        this.source = (LambdaBase) createIterator;
    }
}
