package app.ui;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.compose.runtime.ParcelableSnapshotMutableState;

/**
 * Counts holders of a key. While the count is above zero, the counter stays listed in owner.i and
 * holds a reference on its parent.
 */
public final class ReferenceCounter {
    public final Object key;
    public final G.A_2 owner;
    public final ParcelableSnapshotMutableState parentHolder;
    public final ParcelableSnapshotMutableIntState refCount;
    public final ParcelableSnapshotMutableIntState slot;
    public final ParcelableSnapshotMutableState nextHolder;

    public ReferenceCounter(Object obj, G.A_2 owner) {
        this.key = obj;
        this.owner = owner;
        Integer valueOf = -1;
        // A slot of -1 means none has been assigned yet.
        this.slot = (ParcelableSnapshotMutableIntState) androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(valueOf.intValue());
        this.refCount = (ParcelableSnapshotMutableIntState) androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
        androidx.compose.runtime.SnapshotMutationPolicy<Object> policy = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
        this.parentHolder = (ParcelableSnapshotMutableState) androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, policy);
        this.nextHolder = (ParcelableSnapshotMutableState) androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, policy);
    }

    public final ReferenceCounter acquire() {
        ParcelableSnapshotMutableIntState parcelableSnapshotMutableIntState = this.refCount;
        // Only the 0 → 1 transition registers the counter and acquires the counter in nextHolder,
        // which becomes parentHolder.
        if (parcelableSnapshotMutableIntState.e() == 0) {
            this.owner.i.add(this);
            ParcelableSnapshotMutableState parcelableSnapshotMutableState = this.nextHolder;
            ReferenceCounter referenceCounter = (ReferenceCounter) parcelableSnapshotMutableState.getValue();
            ReferenceCounter referenceCounter2 = null;
            if (referenceCounter != null) {
                referenceCounter.acquire();
                referenceCounter2 = referenceCounter;
            }
            this.parentHolder.setValue(referenceCounter2);
        }
        parcelableSnapshotMutableIntState.h(parcelableSnapshotMutableIntState.e() + 1);
        return this;
    }

    public final void release() {
        ParcelableSnapshotMutableIntState parcelableSnapshotMutableIntState = this.refCount;
        // Calling release at zero throws, so every release must match an earlier acquire.
        if (!(parcelableSnapshotMutableIntState.e() > 0)) {
            throw new IllegalStateException("Release should only be called once");
        }
        parcelableSnapshotMutableIntState.h(parcelableSnapshotMutableIntState.e() - 1);
        // On reaching zero, the counter unregisters and releases its parent. This can cascade up
        // the chain.
        if (parcelableSnapshotMutableIntState.e() == 0) {
            this.owner.i.remove(this);
            ParcelableSnapshotMutableState parcelableSnapshotMutableState = this.parentHolder;
            ReferenceCounter referenceCounter = (ReferenceCounter) parcelableSnapshotMutableState.getValue();
            if (referenceCounter != null) {
                referenceCounter.release();
            }
            parcelableSnapshotMutableState.setValue(null);
        }
    }
}
