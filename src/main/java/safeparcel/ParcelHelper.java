/*
 * Forwards each call unchanged to Play services' SafeParcelReader and adds only ensureSize. A
 * parcel creator calls validateObjectHeader first and keeps the end position it returns. It then
 * reads each field through the read and create methods, or passes an unknown field to
 * skipUnknownField. It finishes with ensureAtEnd on that position, which fails unless the reads
 * stopped exactly there.
 */
package safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Play services' safe-parcel reader (SafeParcelReader), under the name that the parcel creators use. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static int validateObjectHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static int readSize(Parcel parcel, int header) {
        return SafeParcelReader.readSize(parcel, header);
    }

    /** Reads the field's size and fails unless it is the size that the caller reads next. */
    public static void ensureSize(Parcel parcel, int header, int size) {
        // The size is read before the value, so a field of the wrong width fails here instead of
        // being read as the wrong type.
        int actual = SafeParcelReader.readSize(parcel, header);
        if (actual != size) {
            // For example, expecting 4 for a field that holds 8 bytes throws "Expected size 4 got
            // 8 (0x8)".
            throw new SafeParcelReader.ParseException("Expected size " + size + " got " + actual
                    + " (0x" + Integer.toHexString(actual) + ")", parcel);
        }
    }

    public static int readInt(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static String createString(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }
}
