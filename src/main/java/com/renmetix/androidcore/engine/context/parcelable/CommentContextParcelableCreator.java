/*
 * Rebuilds a CommentContextParcelable from a Parcel by reading its parts in a fixed order: the
 * comment, an optional profile, the parent context, then two int flags. A Parcel carries no field
 * names, so the writing side must write them in this same order.
 */
package com.renmetix.androidcore.engine.context.parcelable;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.renmetix.androidcore.engine.database.entity.Comment;
import com.renmetix.androidcore.engine.database.entity.Profile;

/**
 * Parcelable creator of {@link CommentContextParcelable}.
 */
public final class CommentContextParcelableCreator implements Parcelable.Creator<CommentContextParcelable> {

    @Override
    public final CommentContextParcelable createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Comment comment = Comment.CREATOR.createFromParcel(parcel);
        // A leading int of 0 means no profile was written; any other value is followed by the
        // profile's own fields.
        Profile profile = (Profile) (parcel.readInt() == 0 ? null : Profile.CREATOR.createFromParcel(parcel));
        ContextParcelable context = (ContextParcelable) parcel.readParcelable(CommentContextParcelable.class.getClassLoader());
        // Both flags travel as ints, and any non-zero value reads as true.
        boolean bl = parcel.readInt() != 0;
        int n = parcel.readInt();
        return new CommentContextParcelable(comment, profile, context, bl, n != 0);
    }

    @Override
    public final CommentContextParcelable[] newArray(int n) {
        return new CommentContextParcelable[n];
    }
}
