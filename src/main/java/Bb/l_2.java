package Bb;

/** The shrunk name of {@link Intrinsics}. */
public class l_2 extends Intrinsics {
}
