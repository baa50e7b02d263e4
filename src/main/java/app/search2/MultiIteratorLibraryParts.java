package app.search2;

import java.util.Iterator;
import java.util.Map;

// The library-copy kinds of MultiIterator (kotlin's array iterator, Compose's composition-local
// map builder entries and a node's child collection), moved here verbatim: no project file builds
// them. The kinds read Bb.b_2 and y0 classes, copies of kotlin-stdlib and Compose internals.
// Iterates a parent chain, an array, map entries or a child collection, depending on kind.
public final class MultiIteratorLibraryParts implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
	/**
	 * Kind is fixed by the constructor: 0 for the no-arg one, 1 for an array, 2 for a builder, 3
	 * for the owner's r collection.
	 */
	public final int kind;
	public Object source;

	/**
	 * Source starts null, so hasNext stays false until a node is assigned.
	 */
	public MultiIteratorLibraryParts() {
		kind = 0;
	}

	@Override
	public final boolean hasNext() {
		switch (kind) {
			case 0:
				return (ChildContext) this.source != null;
			case 1:
				return ((Bb.b_2) this.source).hasNext();
			case 2:
				return ((Iterator) this.source).hasNext();
			default:
				return ((Iterator) this.source).hasNext();
		}
	}

	@Override
	public final Object next() {
		switch (kind) {
			case 0:
				ChildContext node = (ChildContext) this.source;
				// The source moves to the parent before the node is returned, so iteration stops
				// after a node whose parent is null.
				this.source = node != null ? node.parent : null;
				kotlin.jvm.internal.Intrinsics.checkNotNull(node);
				return node;
			case 1:
				return ((Bb.b_2) this.source).next();
			case 2:
				return (Map.Entry) ((Iterator) this.source).next();
			default:
				return (y0.H_2) ((Iterator) this.source).next();
		}
	}

	@Override
	public final void remove() {
		// Only kind 2 supports remove, and it hands the call to its source.
		switch (this.kind) {
			case 0:
				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
			case 1:
				throw new UnsupportedOperationException();
			case 2:
				((Iterator) this.source).remove();
				return;
			default:
				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
		}
	}

	public MultiIteratorLibraryParts(Object[] array) {
		this.kind = 1;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(array, "array");
		this.source = kotlin.jvm.internal.ArrayIteratorKt.iterator(array);
	}

	public MultiIteratorLibraryParts(androidx.compose.runtime.internal.PersistentCompositionLocalHashMap.Builder builder) {
		this.kind = 2;
		// The builder's own entries iterator, which walks its trie and supports remove.
		this.source = builder.getEntries().iterator();
	}

	public MultiIteratorLibraryParts(y0.F_2 owner) {
		this.kind = 3;
		this.source = owner.r.iterator();
	}
}
