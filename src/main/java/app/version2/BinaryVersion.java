/*
 * Holds a dotted version number given as ints. The constructor keeps the full array and splits it
 * into the first three parts, each -1 when absent, plus a list of any further parts. The a
 * comparison, equals and hashCode work on that split, while toString prints from the raw array.
 */
package app.version2;

import app.text.FormatHelpers;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public abstract class BinaryVersion {

    public final int[] a;

    public final int b;

    public final int c;

    public final int d;

    public final List e;

    public BinaryVersion(int... numbers) {
        Intrinsics.checkNotNullParameter(numbers, "numbers");
        this.a = numbers;
        Integer first = ArraysKt.getOrNull(numbers, 0);
        this.b = first != null ? first.intValue() : -1;
        Integer second = ArraysKt.getOrNull(numbers, 1);
        this.c = second != null ? second.intValue() : -1;
        Integer third = ArraysKt.getOrNull(numbers, 2);
        this.d = third != null ? third.intValue() : -1;
        List list = CollectionsKt.emptyList();
        // The 1024 limit is only checked when there are more than three parts, the only case that
        // builds the rest list.
        if (numbers.length > 3) {
            if (numbers.length > 1024) {
                throw new IllegalArgumentException(FormatHelpers.appendAndBuild(new StringBuilder("BinaryVersion with length more than 1024 are not supported. Provided length "), numbers.length, '.'));
            }
            // Copies the parts from index 3 on, e.g. 1.2.3.4.5 gives the rest list [4, 5].
            list = CollectionsKt.toList(ArraysKt.asList(numbers).subList(3, numbers.length));
        }
        this.e = list;
    }

    // True when this version is at least i.i3.i4.
    public final boolean a(int i, int i3, int i4) {
        // Compares part by part, e.g. 1.4.0 against 1.3.9: majors are equal and minor 4 beats 3,
        // so the result is true; a missing part is -1 and loses to any non-negative part.
        int i5 = this.b;
        if (i5 > i) {
            return true;
        }
        if (i5 < i) {
            return false;
        }
        int i6 = this.c;
        if (i6 > i3) {
            return true;
        }
        // With equal minors the patch decides, and an equal patch counts as at least.
        return i6 >= i3 && this.d >= i4;
    }

    public final boolean equals(Object obj) {
        // The exact runtime class must match, so versions of two different subclasses are never
        // equal; the rest list is compared but the raw array is not.
        if (obj == null || !getClass().equals(obj.getClass())) {
            return false;
        }
        BinaryVersion binaryVersion = (BinaryVersion) obj;
        return this.b == binaryVersion.b && this.c == binaryVersion.c && this.d == binaryVersion.d && Intrinsics.areEqual(this.e, binaryVersion.e);
    }

    public final int hashCode() {
        int i = this.b;
        // Each step adds the previous value to its 31-multiple; for 1.2.3, i2 = 31 + 2 + 1 = 34
        // and i3 = 1054 + 3 + 34 = 1091.
        int i2 = (i * 31) + this.c + i;
        int i3 = (i2 * 31) + this.d + i2;
        return this.e.hashCode() + (i3 * 31) + i3;
    }

    public final String toString() {
        ArrayList arrayList = new ArrayList();
        for (int i : this.a) {
            // Printing stops at the first -1, so 1.-1.3 prints as "1", and an empty array prints
            // "unknown".
            if (i == -1) {
                break;
            }
            arrayList.add(Integer.valueOf(i));
        }
        return arrayList.isEmpty() ? "unknown" : CollectionsKt.joinToString(arrayList, ".", "", "", -1, "...", null);
    }
}
