package Gb;

/** Kotlin's IntRange as the range functions return it (first..last, both included). */
public final class b_2 extends d_2 {
    public b_2(int first, int last) {
        super(first, last, 1);
    }
}
