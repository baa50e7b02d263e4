/*
 * Holds one shared padding value: L0_2.a dp at start and end, zero top and bottom.
 */
package P;

public abstract class HorizontalPadding {
	public static final E.j0_2 VALUES;

	static {
		float horizontal = L0_2.a;
		float vertical = 0;
		VALUES = new E.j0_2( horizontal, vertical, horizontal, vertical );
	}
}
