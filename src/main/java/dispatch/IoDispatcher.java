package dispatch;

/** The dispatcher for blocking work (Dispatchers.IO), under the name that some of the code uses. */
public final class IoDispatcher {
    public static final Yc.c_2 INSTANCE = Rc.L_2.c;
    public static final Yc.c_2 dispatcher = INSTANCE;

    private IoDispatcher() {
    }
}
