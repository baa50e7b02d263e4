package P;

public abstract class K0_2 {
	public static final E.j0_2 a;

	static {
		// Equal horizontal value on both sides, no vertical padding.
		float horizontal = L0_2.a;
		float vertical = 0;
		a = new E.j0_2( horizontal, vertical, horizontal, vertical );
	}
}
