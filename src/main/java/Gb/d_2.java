package Gb;

import kotlin.ranges.IntRange;

/**
 * Kotlin's IntRange (an IntProgression of step 1) under its shrunk name: i is the first and j the
 * last value, both included; f is contains.
 */
public class d_2 {
    public final IntRange range;
    public final int i;
    public final int j;

    public d_2(int first, int last, int step) {
        this.range = new IntRange(first, last);
        this.i = range.getFirst();
        this.j = range.getLast();
    }

    public final boolean f(int value) {
        return range.contains(value);
    }
}
