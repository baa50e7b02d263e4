/*
 * Walks from a starting Context down through each base context, unwrapping ContextWrapper layers
 * until a context that is not a wrapper has been returned. Set current before iterating.
 */
package app.media4;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ContextChainIterator implements Iterator<Context>, KMappedMarker {
    public Context current;

    @Override
    public boolean hasNext() {
        return current != null;
    }

    @Override
    public Context next() {
        Context context = current;
        // The next step is worked out before returning, so the first non-wrapper context is
        // returned once and then ends the walk. Calling next after that makes checkNotNull throw a
        // NullPointerException.
        this.current = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        Intrinsics.checkNotNull(context);
        return context;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
