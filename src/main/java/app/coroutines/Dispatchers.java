package app.coroutines;

/** The dispatchers of {@link Rc.L_2} under the names that some of the code uses. */
public final class Dispatchers {
    public static final Yc.c_2 IO = Rc.L_2.c;
    public static final Yc.c_2 io = Rc.L_2.c;
    public static final Yc.d_2 Default = Rc.L_2.a;
    public static final Yc.d_2 DEFAULT = Rc.L_2.a;

    private Dispatchers() {
    }
}
