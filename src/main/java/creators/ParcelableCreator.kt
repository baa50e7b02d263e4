package creators

import android.os.Parcel
import android.os.Parcelable
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable

/**
 * Parcelable creator shared by several classes; [kind] selects the class. Kind 9 reads
 * NavDestinationVariables in the order its writeToParcel writes: context, then params.
 */
@Suppress("UNCHECKED_CAST")
class ParcelableCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        9 -> NavDestinationVariables(
            parcel.readParcelable<ContextParcelable>(ContextParcelable::class.java.classLoader),
            parcel.readString()
        )
        else -> throw IllegalArgumentException("No parcelable of kind $kind")
    } as T

    override fun newArray(size: Int): Array<T> = when (kind) {
        9 -> arrayOfNulls<NavDestinationVariables>(size)
        else -> throw IllegalArgumentException("No parcelable of kind $kind")
    } as Array<T>
}
