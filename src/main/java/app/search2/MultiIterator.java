package app.search2;

import java.util.Iterator;
import java.util.Map;

// Iterates a context's parent chain.
public final class MultiIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
	/**
	 * Kind is fixed by the constructor: 0 for the no-arg one (the other kinds' constructors are
	 * library copies, in MultiIteratorLibraryParts).
	 */
	public final int kind;
	public Object source;

	/**
	 * Source starts null, so hasNext stays false until a node is assigned.
	 */
	public MultiIterator() {
		kind = 0;
	}

	@Override
	public final boolean hasNext() {
		// Kind 0, the only kind that the app builds, walks a context's parent chain.
		return (ChildContext) this.source != null;
	}

	@Override
	public final Object next() {
		ChildContext node = (ChildContext) this.source;
		// The source moves to the parent before the node is returned, so iteration stops
		// after a node whose parent is null.
		this.source = node != null ? node.parent : null;
		kotlin.jvm.internal.Intrinsics.checkNotNull(node);
		return node;
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}
}
