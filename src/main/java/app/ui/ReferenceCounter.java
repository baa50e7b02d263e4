/*
 * Tracks how many holders use a keyed entry, using snapshot state so Compose can observe the
 * count. When the count rises from zero, the entry adds itself to the owner's `i` collection and
 * acquires whatever `nextHolder` holds, storing it as `parentHolder`. When the count falls back to
 * zero, it removes itself and releases that parent, so acquisition and release pass along a chain
 * of linked counters.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class ReferenceCounter {
    public final Object key;
    public final G.A_2 owner;
    public final MutableState parentHolder;
    public final MutableIntState refCount;
    public final MutableIntState slot;
    public final MutableState nextHolder;

    public ReferenceCounter(Object obj, G.A_2 owner) {
        this.key = obj;
        this.owner = owner;
        // Starts at -1; the methods shown here neither read nor change it.
        this.slot = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(-1);
        this.refCount = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
        androidx.compose.runtime.SnapshotMutationPolicy<Object> policy = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
        this.parentHolder = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, policy);
        this.nextHolder = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, policy);
    }

    /**
     * Only the 0-to-1 step registers and acquires the linked counter. For example, with nextHolder
     * set to B, calling A.acquire() twice leaves A at 2 and B at 1.
     */
    public final ReferenceCounter acquire() {
        MutableIntState parcelableSnapshotMutableIntState = this.refCount;
        if (parcelableSnapshotMutableIntState.getIntValue() == 0) {
            this.owner.i.add(this);
            MutableState parcelableSnapshotMutableState = this.nextHolder;
            ReferenceCounter referenceCounter = (ReferenceCounter) parcelableSnapshotMutableState.getValue();
            ReferenceCounter referenceCounter2 = null;
            if (referenceCounter != null) {
                referenceCounter.acquire();
                referenceCounter2 = referenceCounter;
            }
            this.parentHolder.setValue(referenceCounter2);
        }
        parcelableSnapshotMutableIntState.setIntValue(parcelableSnapshotMutableIntState.getIntValue() + 1);
        return this;
    }

    /**
     * Calls must match acquire calls one for one; releasing at a count of zero throws
     * IllegalStateException.
     */
    public final void release() {
        MutableIntState parcelableSnapshotMutableIntState = this.refCount;
        if (!(parcelableSnapshotMutableIntState.getIntValue() > 0)) {
            throw new IllegalStateException("Release should only be called once");
        }
        parcelableSnapshotMutableIntState.setIntValue(parcelableSnapshotMutableIntState.getIntValue() - 1);
        if (parcelableSnapshotMutableIntState.getIntValue() == 0) {
            this.owner.i.remove(this);
            MutableState parcelableSnapshotMutableState = this.parentHolder;
            ReferenceCounter referenceCounter = (ReferenceCounter) parcelableSnapshotMutableState.getValue();
            if (referenceCounter != null) {
                referenceCounter.release();
            }
            // Clearing the parent means the next acquire from zero reads nextHolder again instead
            // of reusing a stale link.
            parcelableSnapshotMutableState.setValue(null);
        }
    }
}
