/*
 * Rebuilds a ContextParcelable from a Parcel: the context type by its enum name, the wrapped
 * parcelable, the parent context, then a flag stored as an int, read in the order they were
 * written.
 */
package com.renmetix.androidcore.engine.context.parcelable;

import app.search2.ContextType;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of {@link ContextParcelable}.
 */
public final class ContextParcelableCreator implements Parcelable.Creator<ContextParcelable> {

    @Override
    public final ContextParcelable createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // valueOf throws for a null or unknown name, so the type must be written as the constant's
        // exact name.
        ContextType contextType = ContextType.valueOf(parcel.readString());
        Parcelable parcelable = parcel.readParcelable(ContextParcelable.class.getClassLoader());
        ContextParcelable parent = (ContextParcelable) parcel.readParcelable(ContextParcelable.class.getClassLoader());
        boolean bl = parcel.readInt() != 0;
        return new ContextParcelable(contextType, parcelable, parent, bl);
    }

    @Override
    public final ContextParcelable[] newArray(int n) {
        return new ContextParcelable[n];
    }
}
